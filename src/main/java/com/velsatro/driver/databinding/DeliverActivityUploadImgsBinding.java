package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

public abstract class DeliverActivityUploadImgsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnsrlUploadImgsCommit;

  @NonNull
  public final UploadPhotoRecyclerView rvUploadImgs;

  protected DeliverActivityUploadImgsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnsrlUploadImgsCommit, UploadPhotoRecyclerView rvUploadImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsrlUploadImgsCommit = btnsrlUploadImgsCommit;
    this.rvUploadImgs = rvUploadImgs;
  }

  @NonNull
  public static DeliverActivityUploadImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_upload_imgs, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityUploadImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityUploadImgsBinding>inflateInternal(inflater, R.layout.deliver_activity_upload_imgs, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityUploadImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_upload_imgs, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityUploadImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityUploadImgsBinding>inflateInternal(inflater, R.layout.deliver_activity_upload_imgs, null, false, component);
  }

  public static DeliverActivityUploadImgsBinding bind(@NonNull View view) {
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
  public static DeliverActivityUploadImgsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityUploadImgsBinding)bind(component, view, R.layout.deliver_activity_upload_imgs);
  }
}
