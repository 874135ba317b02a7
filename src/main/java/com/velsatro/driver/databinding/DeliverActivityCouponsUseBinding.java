/*
 * Declares typed, final references to the eight views of the deliver_activity_coupons_use layout,
 * together with the static ways to get a binding for it. A binding comes either from inflating the
 * layout or from binding a view that is already inflated. A subclass supplies the views to the
 * constructor, so callers read views straight from the fields. Every inflate overload ends in
 * inflateInternal with this layout id, and both bind overloads go through the library's bind with
 * the same id. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * It is abstract so that a concrete subclass looks up the views and passes them to the
 * constructor.
 */
public abstract class DeliverActivityCouponsUseBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnCouponsUseCommit;

  @NonNull
  public final EditText etGoodsDiscountDesc;

  @NonNull
  public final UploadPhotoRecyclerView rvCouponsUse;

  @NonNull
  public final TitleBarView titlebarCouponsUse;

  @NonNull
  public final TextView tvCouponsUseCoupons;

  @NonNull
  public final TextView tvCouponsUseDate;

  @NonNull
  public final TextView tvCouponsUseReason;

  @NonNull
  public final TextView tvCouponsUseWaybill;

  /**
   * _localFieldCount tells the base class how many observable fields to track; each view argument
   * must already belong to this layout's inflated tree.
   */
  protected DeliverActivityCouponsUseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnCouponsUseCommit, EditText etGoodsDiscountDesc,
      UploadPhotoRecyclerView rvCouponsUse, TitleBarView titlebarCouponsUse,
      TextView tvCouponsUseCoupons, TextView tvCouponsUseDate, TextView tvCouponsUseReason,
      TextView tvCouponsUseWaybill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCouponsUseCommit = btnCouponsUseCommit;
    this.etGoodsDiscountDesc = etGoodsDiscountDesc;
    this.rvCouponsUse = rvCouponsUse;
    this.titlebarCouponsUse = titlebarCouponsUse;
    this.tvCouponsUseCoupons = tvCouponsUseCoupons;
    this.tvCouponsUseDate = tvCouponsUseDate;
    this.tvCouponsUseReason = tvCouponsUseReason;
    this.tvCouponsUseWaybill = tvCouponsUseWaybill;
  }

  @NonNull
  public static DeliverActivityCouponsUseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityCouponsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it, typed by the
    // generic argument.
    return ViewDataBinding.<DeliverActivityCouponsUseBinding>inflateInternal(inflater, R.layout.deliver_activity_coupons_use, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityCouponsUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityCouponsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller places itself.
    return ViewDataBinding.<DeliverActivityCouponsUseBinding>inflateInternal(inflater, R.layout.deliver_activity_coupons_use, null, false, component);
  }

  public static DeliverActivityCouponsUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityCouponsUseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; bind picks the binding by layout id and the result
    // is cast to this type.
    return (DeliverActivityCouponsUseBinding)bind(component, view, R.layout.deliver_activity_coupons_use);
  }
}
