/*
 * Declares the views of the customer complaint handling layout and its two bindable variables,
 * detail and editable. It also provides static factories that inflate
 * R.layout.activity_customer_complaint_handler or bind an existing view. Views arrive already
 * mapped through the protected constructor, and the included toolbar is registered there as a
 * contained binding. The variable setters are left abstract, while the getters return whatever
 * mDetail and mEditable currently hold.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;

public abstract class ActivityCustomerComplaintHandlerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cm;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout tip;

  /**
   * The included toolbar layout's own binding, registered as contained in the constructor.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvComplaintDate;

  @NonNull
  public final TextView tvComplaintType;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLabelCustomerId;

  @NonNull
  public final TextView tvLabelCustomerName;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelHandleResult;

  @NonNull
  public final TextView tvLabelOrderNo;

  @NonNull
  public final TextView tvLabelTip;

  @NonNull
  public final TextView tvLabelType;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vBgDate;

  @NonNull
  public final View vBgID;

  @NonNull
  public final View vBgName;

  @NonNull
  public final View vBgOrderNo;

  @NonNull
  public final View vBgType;

  @Bindable
  protected BssEventDetailVo mDetail;

  /**
   * Starts as false until setEditable is called.
   */
  @Bindable
  protected boolean mEditable;

  /**
   * The arguments must arrive in exactly this order. Each view is assigned once because every
   * field is final.
   */
  protected ActivityCustomerComplaintHandlerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cm, LinearLayout footer, ImageView ivDial, RecyclerView rv,
      NestedScrollView sv, ConstraintLayout tip, ToolbarBinding toolbar, TextView tvComplaintDate,
      TextView tvComplaintType, TextView tvCustomerId, TextView tvCustomerName,
      TextView tvLabelCustomerId, TextView tvLabelCustomerName, TextView tvLabelDate,
      TextView tvLabelHandleResult, TextView tvLabelOrderNo, TextView tvLabelTip,
      TextView tvLabelType, TextView tvOrderNo, TextView tvTip, View vBgDate, View vBgID,
      View vBgName, View vBgOrderNo, View vBgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cm = cm;
    this.footer = footer;
    this.ivDial = ivDial;
    this.rv = rv;
    this.sv = sv;
    this.tip = tip;
    this.toolbar = toolbar;
    // Links the toolbar binding as a child of this one.
    setContainedBinding(this.toolbar);
    this.tvComplaintDate = tvComplaintDate;
    this.tvComplaintType = tvComplaintType;
    this.tvCustomerId = tvCustomerId;
    this.tvCustomerName = tvCustomerName;
    this.tvLabelCustomerId = tvLabelCustomerId;
    this.tvLabelCustomerName = tvLabelCustomerName;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelHandleResult = tvLabelHandleResult;
    this.tvLabelOrderNo = tvLabelOrderNo;
    this.tvLabelTip = tvLabelTip;
    this.tvLabelType = tvLabelType;
    this.tvOrderNo = tvOrderNo;
    this.tvTip = tvTip;
    this.vBgDate = vBgDate;
    this.vBgID = vBgID;
    this.vBgName = vBgName;
    this.vBgOrderNo = vBgOrderNo;
    this.vBgType = vBgType;
  }

  /**
   * getDetail reads mDetail directly, so it reflects whatever the implementing setter writes
   * there.
   */
  public abstract void setDetail(@Nullable BssEventDetailVo Detail);

  @Nullable
  public BssEventDetailVo getDetail() {
    return mDetail;
  }

  public abstract void setEditable(boolean Editable);

  /**
   * Being primitive, it never returns null, only false or the stored value.
   */
  public boolean getEditable() {
    return mEditable;
  }

  @NonNull
  public static ActivityCustomerComplaintHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerComplaintHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerComplaintHandlerBinding>inflateInternal(inflater, R.layout.activity_customer_complaint_handler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerComplaintHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerComplaintHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerComplaintHandlerBinding>inflateInternal(inflater, R.layout.activity_customer_complaint_handler, null, false, component);
  }

  public static ActivityCustomerComplaintHandlerBinding bind(@NonNull View view) {
    // Wraps an existing view built from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomerComplaintHandlerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (ActivityCustomerComplaintHandlerBinding)bind(component, view, R.layout.activity_customer_complaint_handler);
  }
}
