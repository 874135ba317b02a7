/*
 * Abstract binding for the print screen layout, exposing its cancel image, confirm button, status
 * image, Bluetooth status text and print type description as fields set once in the constructor.
 * Its inflate and bind overloads all resolve through ViewDataBinding with the
 * deliver_activity_print_layout id. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class DeliverActivityPrintLayoutBinding extends ViewDataBinding {
  /**
   * Declared as an ImageView, unlike btnPrintConfirm, which is a Button; callers get only
   * ImageView methods on it.
   */
  @NonNull
  public final ImageView btnPrintCancel;

  @NonNull
  public final Button btnPrintConfirm;

  @NonNull
  public final ImageView ivPrintStatus;

  @NonNull
  public final TextView tvBluetoothStatus;

  @NonNull
  public final TextView tvPrintTypeDesc;

  /**
   * Parameter order matches the field order, so any subclass must pass its views in exactly this
   * order.
   */
  protected DeliverActivityPrintLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPrintCancel, Button btnPrintConfirm,
      ImageView ivPrintStatus, TextView tvBluetoothStatus, TextView tvPrintTypeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrintCancel = btnPrintCancel;
    this.btnPrintConfirm = btnPrintConfirm;
    this.ivPrintStatus = ivPrintStatus;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.tvPrintTypeDesc = tvPrintTypeDesc;
  }

  /**
   * When root is not null it supplies layout params for the inflated root view, and with
   * attachToRoot true the view is also added to it.
   */
  @NonNull
  public static DeliverActivityPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliverActivityPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityPrintLayoutBinding>inflateInternal(inflater, R.layout.deliver_activity_print_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityPrintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliverActivityPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityPrintLayoutBinding>inflateInternal(inflater, R.layout.deliver_activity_print_layout, null, false, component);
  }

  /**
   * Works only on the root view of deliver_activity_print_layout; the cast relies on that layout
   * id resolving to this class's implementation.
   */
  public static DeliverActivityPrintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityPrintLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverActivityPrintLayoutBinding)bind(component, view, R.layout.deliver_activity_print_layout);
  }
}
