/*
 * Holds typed references to the TitleView and PhotoViewPager of the mine_activity_photo_album
 * layout. The static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it. The overloads without a component
 * argument supply DataBindingUtil's default component. The root LinearLayout is not a public field
 * here; the subclass keeps it privately.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.ui.upload_img.widget.PhotoViewPager;
import com.velsatro.driver.ui.view.TitleView;

public abstract class MineActivityPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TitleView rlPhotoTitleLayout;

  @NonNull
  public final PhotoViewPager vpAlbum;

  /**
   * Parameters are in the order the subclass constructor passes them. The first three go unchanged
   * to ViewDataBinding.
   */
  protected MineActivityPhotoAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView rlPhotoTitleLayout, PhotoViewPager vpAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPhotoTitleLayout = rlPhotoTitleLayout;
    this.vpAlbum = vpAlbum;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static MineActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.mine_activity_photo_album, root, attachToRoot, component);
  }

  /**
   * No parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static MineActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.mine_activity_photo_album, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating. The layout id is passed so the lookup can
   * check the view against this layout.
   */
  public static MineActivityPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by the inherited bind method.
    return (MineActivityPhotoAlbumBinding)bind(component, view, R.layout.mine_activity_photo_album);
  }
}
