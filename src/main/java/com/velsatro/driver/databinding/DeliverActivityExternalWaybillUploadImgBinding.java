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
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.velsatro.driver.ui.view.TitleView;

public abstract class DeliverActivityExternalWaybillUploadImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExternalWaybillUpload;

  @NonNull
  public final TitleView flExternalWaybillUploadTitleLayout;

  @NonNull
  public final UploadPhotoGridView gvExternalWaybillImgs;

  protected DeliverActivityExternalWaybillUploadImgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExternalWaybillUpload, TitleView flExternalWaybillUploadTitleLayout, UploadPhotoGridView gvExternalWaybillImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExternalWaybillUpload = btnExternalWaybillUpload;
    this.flExternalWaybillUploadTitleLayout = flExternalWaybillUploadTitleLayout;
    this.gvExternalWaybillImgs = gvExternalWaybillImgs;
  }

  @NonNull
  public static DeliverActivityExternalWaybillUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_waybill_upload_img, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalWaybillUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalWaybillUploadImgBinding>inflateInternal(inflater, R.layout.deliver_activity_external_waybill_upload_img, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityExternalWaybillUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_waybill_upload_img, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalWaybillUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalWaybillUploadImgBinding>inflateInternal(inflater, R.layout.deliver_activity_external_waybill_upload_img, null, false, component);
  }

  public static DeliverActivityExternalWaybillUploadImgBinding bind(@NonNull View view) {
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
  public static DeliverActivityExternalWaybillUploadImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityExternalWaybillUploadImgBinding)bind(component, view, R.layout.deliver_activity_external_waybill_upload_img);
  }
}
