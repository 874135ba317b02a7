package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

public abstract class DeliverActivityExternalWaybillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleView flExternalWaybillDetailTitleLayout;

  @NonNull
  public final RecyclerView rvExternalWaybillDetail;

  protected DeliverActivityExternalWaybillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView flExternalWaybillDetailTitleLayout, RecyclerView rvExternalWaybillDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExternalWaybillDetailTitleLayout = flExternalWaybillDetailTitleLayout;
    this.rvExternalWaybillDetail = rvExternalWaybillDetail;
  }

  @NonNull
  public static DeliverActivityExternalWaybillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_waybill_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalWaybillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalWaybillDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_external_waybill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityExternalWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_waybill_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalWaybillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalWaybillDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_external_waybill_detail, null, false, component);
  }

  public static DeliverActivityExternalWaybillDetailBinding bind(@NonNull View view) {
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
  public static DeliverActivityExternalWaybillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityExternalWaybillDetailBinding)bind(component, view, R.layout.deliver_activity_external_waybill_detail);
  }
}
