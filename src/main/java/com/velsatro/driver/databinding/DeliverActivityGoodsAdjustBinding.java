/*
 * Gives typed access to the views of the deliver_activity_goods_adjust layout. Callers get an
 * instance from a static inflate method, which inflates the layout, or from bind, which wraps a
 * view already inflated from it. Each of these routes ends in ViewDataBinding with the layout id
 * R.layout.deliver_activity_goods_adjust. A subclass resolves every view and hands it to the
 * constructor, which stores it in a public final field, so the fields never change for the life of
 * the binding.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * Abstract because a concrete subclass finds the views and calls the constructor; callers hold
 * this type and read its fields directly.
 */
public abstract class DeliverActivityGoodsAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnGoodsAdjustCommit;

  @NonNull
  public final EditText etGoodsAdjustActualWeight;

  @NonNull
  public final EditText etGoodsAdjustDesc;

  @NonNull
  public final EditText etGoodsAdjustReplenishmentAll;

  @NonNull
  public final EditText etGoodsAdjustReplenishmentPrice;

  @NonNull
  public final EditText etGoodsAdjustReplenishmentReceive;

  @NonNull
  public final EditText etGoodsAdjustReturnGoods;

  @NonNull
  public final EditText etGoodsAdjustReturnPackage;

  @NonNull
  public final LinearLayout llGoodsAdjustReturnPackage;

  @NonNull
  public final TitleBarView titlebarGoodsAdjust;

  @NonNull
  public final TextView tvGoodsAdjustActualReceive;

  @NonNull
  public final TextView tvGoodsAdjustActualReceiveTip;

  @NonNull
  public final TextView tvGoodsAdjustActualWeightTip;

  @NonNull
  public final TextView tvGoodsAdjustAdjustReason;

  @NonNull
  public final TextView tvGoodsAdjustDeliverNum;

  @NonNull
  public final TextView tvGoodsAdjustDeliverNumUnit;

  @NonNull
  public final TextView tvGoodsAdjustOrderNum;

  @NonNull
  public final TextView tvGoodsAdjustOrderNumUnit;

  @NonNull
  public final TextView tvGoodsAdjustReplenishReceiveTip;

  @NonNull
  public final TextView tvGoodsAdjustReplenishmentAllTip;

  @NonNull
  public final TextView tvGoodsAdjustReturnAll;

  @NonNull
  public final TextView tvGoodsAdjustReturnGoodsTip;

  @NonNull
  public final TextView tvGoodsAdjustReturnReason;

  /**
   * Stores each view exactly as received. The parameters are ordered alphabetically by field name,
   * not by position in the layout, so a subclass must pass its views in this exact order. Most
   * parameters share the type EditText or TextView, so the compiler will not catch two swapped
   * arguments; the views would simply land in the wrong fields. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected DeliverActivityGoodsAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickButton btnGoodsAdjustCommit, EditText etGoodsAdjustActualWeight, EditText etGoodsAdjustDesc,
      EditText etGoodsAdjustReplenishmentAll, EditText etGoodsAdjustReplenishmentPrice,
      EditText etGoodsAdjustReplenishmentReceive, EditText etGoodsAdjustReturnGoods,
      EditText etGoodsAdjustReturnPackage, LinearLayout llGoodsAdjustReturnPackage,
      TitleBarView titlebarGoodsAdjust, TextView tvGoodsAdjustActualReceive,
      TextView tvGoodsAdjustActualReceiveTip, TextView tvGoodsAdjustActualWeightTip,
      TextView tvGoodsAdjustAdjustReason, TextView tvGoodsAdjustDeliverNum,
      TextView tvGoodsAdjustDeliverNumUnit, TextView tvGoodsAdjustOrderNum, TextView tvGoodsAdjustOrderNumUnit,
      TextView tvGoodsAdjustReplenishReceiveTip, TextView tvGoodsAdjustReplenishmentAllTip,
      TextView tvGoodsAdjustReturnAll, TextView tvGoodsAdjustReturnGoodsTip,
      TextView tvGoodsAdjustReturnReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsAdjustCommit = btnGoodsAdjustCommit;
    this.etGoodsAdjustActualWeight = etGoodsAdjustActualWeight;
    this.etGoodsAdjustDesc = etGoodsAdjustDesc;
    this.etGoodsAdjustReplenishmentAll = etGoodsAdjustReplenishmentAll;
    this.etGoodsAdjustReplenishmentPrice = etGoodsAdjustReplenishmentPrice;
    this.etGoodsAdjustReplenishmentReceive = etGoodsAdjustReplenishmentReceive;
    this.etGoodsAdjustReturnGoods = etGoodsAdjustReturnGoods;
    this.etGoodsAdjustReturnPackage = etGoodsAdjustReturnPackage;
    this.llGoodsAdjustReturnPackage = llGoodsAdjustReturnPackage;
    this.titlebarGoodsAdjust = titlebarGoodsAdjust;
    this.tvGoodsAdjustActualReceive = tvGoodsAdjustActualReceive;
    this.tvGoodsAdjustActualReceiveTip = tvGoodsAdjustActualReceiveTip;
    this.tvGoodsAdjustActualWeightTip = tvGoodsAdjustActualWeightTip;
    this.tvGoodsAdjustAdjustReason = tvGoodsAdjustAdjustReason;
    this.tvGoodsAdjustDeliverNum = tvGoodsAdjustDeliverNum;
    this.tvGoodsAdjustDeliverNumUnit = tvGoodsAdjustDeliverNumUnit;
    this.tvGoodsAdjustOrderNum = tvGoodsAdjustOrderNum;
    this.tvGoodsAdjustOrderNumUnit = tvGoodsAdjustOrderNumUnit;
    this.tvGoodsAdjustReplenishReceiveTip = tvGoodsAdjustReplenishReceiveTip;
    this.tvGoodsAdjustReplenishmentAllTip = tvGoodsAdjustReplenishmentAllTip;
    this.tvGoodsAdjustReturnAll = tvGoodsAdjustReturnAll;
    this.tvGoodsAdjustReturnGoodsTip = tvGoodsAdjustReturnGoodsTip;
    this.tvGoodsAdjustReturnReason = tvGoodsAdjustReturnReason;
  }

  /**
   * Uses the default component held by DataBindingUtil. When attachToRoot is true, the new layout
   * is added to root. When it is false, root (if not null) only supplies layout parameters and the
   * view comes back detached.
   */
  @NonNull
  public static DeliverActivityGoodsAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates
    // R.layout.deliver_activity_goods_adjust and returns the binding registered for that layout,
    // typed as this class. The component is passed along for binding adapters to use.
    return ViewDataBinding.<DeliverActivityGoodsAdjustBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_adjust, root, attachToRoot, component);
  }

  /**
   * Delegates to the component overload below, which passes a null root and attachToRoot false.
   * The view is therefore returned unattached and without parent layout parameters.
   */
  @NonNull
  public static DeliverActivityGoodsAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityGoodsAdjustBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_adjust, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component. No new
   * view hierarchy is created.
   */
  public static DeliverActivityGoodsAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityGoodsAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class for the view. The cast then narrows the
    // general ViewDataBinding result to this type.
    return (DeliverActivityGoodsAdjustBinding)bind(component, view, R.layout.deliver_activity_goods_adjust);
  }
}
