/*
 * Declares typed view handles for the order_item_fillcar_list layout, along with the static
 * factories that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The seven view fields are final and set
 * once by the constructor, which the generated implementation calls with views it has already
 * looked up, so callers read them directly instead of searching the view tree.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;

public abstract class OrderItemFillcarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvTaskBillNo;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected OrderItemFillcarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskType, TextView tvAddress, TextView tvDate, TextView tvHouseName,
      TextView tvTaskBillNo, TextView tvTaskCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskType = ivTaskType;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvHouseName = tvHouseName;
    this.tvTaskBillNo = tvTaskBillNo;
    this.tvTaskCount = tvTaskCount;
    this.tvTime = tvTime;
  }

  @NonNull
  public static OrderItemFillcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout params are applied to the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderItemFillcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemFillcarListBinding>inflateInternal(inflater, R.layout.order_item_fillcar_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemFillcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderItemFillcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is inflated without parent layout params and is
    // not attached anywhere.
    return ViewDataBinding.<OrderItemFillcarListBinding>inflateInternal(inflater, R.layout.order_item_fillcar_list, null, false, component);
  }

  public static OrderItemFillcarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderItemFillcarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an order_item_fillcar_list inflation. The cast narrows the
    // generic ViewDataBinding result to this type.
    return (OrderItemFillcarListBinding)bind(component, view, R.layout.order_item_fillcar_list);
  }
}
