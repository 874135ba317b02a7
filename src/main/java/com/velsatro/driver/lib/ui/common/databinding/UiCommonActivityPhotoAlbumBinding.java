package com.velsatro.driver.lib.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.upload_img.widget.PhotoViewPager;
import com.velsatro.driver.ui.view.TitleView;

public abstract class UiCommonActivityPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TitleView rlPhotoTitleLayout;

  @NonNull
  public final PhotoViewPager vpAlbum;

  protected UiCommonActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView rlPhotoTitleLayout, PhotoViewPager vpAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPhotoTitleLayout = rlPhotoTitleLayout;
    this.vpAlbum = vpAlbum;
  }

  @NonNull
  public static UiCommonActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_common_activity_photo_album, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UiCommonActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiCommonActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.ui_common_activity_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static UiCommonActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_common_activity_photo_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UiCommonActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UiCommonActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.ui_common_activity_photo_album, null, false, component);
  }

  public static UiCommonActivityPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UiCommonActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (UiCommonActivityPhotoAlbumBinding)bind(component, view, R.layout.ui_common_activity_photo_album);
  }
}
