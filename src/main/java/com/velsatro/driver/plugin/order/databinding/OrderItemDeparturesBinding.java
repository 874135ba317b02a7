/*
 * Gives typed access to the eight TextViews of the order_item_departures layout. No setters or
 * bindable fields are declared, so any content has to be put on the views through these fields.
 * Instances come from inflating the layout, optionally under a parent, or from attaching to a view
 * already inflated from it. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and pass through to the component-taking ones.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;

public abstract class OrderItemDeparturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvItemHeader;

  @NonNull
  public final TextView tvLabelArriveTime;

  @NonNull
  public final TextView tvLabelMerchantSum;

  @NonNull
  public final TextView tvLabelWarehouseName;

  @NonNull
  public final TextView tvMerchantSum;

  @NonNull
  public final TextView tvRouteSeqAddress;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Views are matched to fields by parameter position; all eight share one type, so the subclass
   * must pass them in exactly this order.
   */
  protected OrderItemDeparturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvArriveTime, TextView tvItemHeader, TextView tvLabelArriveTime,
      TextView tvLabelMerchantSum, TextView tvLabelWarehouseName, TextView tvMerchantSum,
      TextView tvRouteSeqAddress, TextView tvWarehouseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArriveTime = tvArriveTime;
    this.tvItemHeader = tvItemHeader;
    this.tvLabelArriveTime = tvLabelArriveTime;
    this.tvLabelMerchantSum = tvLabelMerchantSum;
    this.tvLabelWarehouseName = tvLabelWarehouseName;
    this.tvMerchantSum = tvMerchantSum;
    this.tvRouteSeqAddress = tvRouteSeqAddress;
    this.tvWarehouseName = tvWarehouseName;
  }

  @NonNull
  public static OrderItemDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static OrderItemDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root uses root only
    // to build the new view's layout parameters.
    return ViewDataBinding.<OrderItemDeparturesBinding>inflateInternal(inflater, R.layout.order_item_departures, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemDeparturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static OrderItemDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root element's layout_ attributes produce no layout parameters, so
    // the container decides them when the view is added.
    return ViewDataBinding.<OrderItemDeparturesBinding>inflateInternal(inflater, R.layout.order_item_departures, null, false, component);
  }

  public static OrderItemDeparturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static OrderItemDeparturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an order_item_departures layout; the cast relies on the library
    // returning this layout's binding type.
    return (OrderItemDeparturesBinding)bind(component, view, R.layout.order_item_departures);
  }
}
