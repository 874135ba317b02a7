/*
 * Holds the views of the driver-info row in R.layout.item_rescue_driver_info and a single bindable
 * variable, a RescueDriverVo item, whose setter a subclass supplies. inflate builds a new row and
 * bind wraps one that already exists. The overloads without a component forward with
 * DataBindingUtil's default component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.RescueDriverVo;

public abstract class ItemRescueDriverInfoBinding extends ViewDataBinding {
  /**
   * The constructor stores each view field once. Only tvName, tvCount and tvDistance receive item
   * data; the labels, the dial icon and the divider carry none.
   */
  public final View divider;

  public final ImageView ivDial;

  public final TextView tvCount;

  public final TextView tvDistance;

  public final TextView tvLabelDistance;

  public final TextView tvLabelWaybill;

  public final TextView tvName;

  /**
   * This field is protected so the concrete setItem can store into it. getItem reads it back and
   * returns null until an item is set.
   */
  @Bindable
  protected RescueDriverVo mItem;

  /**
   * The seven view arguments are assigned by position in this order, and a subclass's casts must
   * follow it.
   */
  protected ItemRescueDriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivDial, TextView tvCount, TextView tvDistance,
      TextView tvLabelDistance, TextView tvLabelWaybill, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivDial = ivDial;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvLabelDistance = tvLabelDistance;
    this.tvLabelWaybill = tvLabelWaybill;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable RescueDriverVo item);

  @Nullable
  public RescueDriverVo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRescueDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only resolves layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRescueDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescueDriverInfoBinding>inflateInternal(inflater, R.layout.item_rescue_driver_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescueDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRescueDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the row's layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemRescueDriverInfoBinding>inflateInternal(inflater, R.layout.item_rescue_driver_info, null, false, component);
  }

  @Nullable
  public static ItemRescueDriverInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemRescueDriverInfoBinding bind(View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must have been built from
    // item_rescue_driver_info.
    return (ItemRescueDriverInfoBinding)bind(component, view, R.layout.item_rescue_driver_info);
  }
}
