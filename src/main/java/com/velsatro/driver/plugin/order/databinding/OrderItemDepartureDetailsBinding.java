/*
 * Declares typed access to the twelve TextViews of the order_item_departure_details layout and
 * three bindable variables: the DepartureDetailsListInfo shown in the row, its Integer position
 * and a DepartureDetailsListAdapter.TouchHandler for clicks. The setters are abstract so the
 * subclass can flag which variable changed and schedule a rebind. The getters return the last
 * value set, which may be null. Instances come from inflating the layout or from binding a view
 * already inflated from it, with the short overloads adding the default DataBindingUtil component.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;

public abstract class OrderItemDepartureDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvJiSuDa;

  @NonNull
  public final TextView tvLabelAddress;

  @NonNull
  public final TextView tvLabelArriveTime;

  @NonNull
  public final TextView tvLabelSeller;

  @NonNull
  public final TextView tvLabelTel;

  @NonNull
  public final TextView tvPickTag;

  @NonNull
  public final TextView tvRouteNoName;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  @NonNull
  public final TextView tvTel;

  @Bindable
  protected DepartureDetailsListInfo mItem;

  /**
   * Boxed so it can be null; it is not shown in any view but handed unchanged to the click
   * handler.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * May be null, in which case the subclass drops clicks instead of calling it.
   */
  @Bindable
  protected DepartureDetailsListAdapter.TouchHandler mHandler;

  /**
   * Parameter order must match the argument order in the subclass constructor; all twelve are
   * TextViews, so a swap would still compile but wire the wrong view to a field.
   */
  protected OrderItemDepartureDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvArriveTime, TextView tvJiSuDa,
      TextView tvLabelAddress, TextView tvLabelArriveTime, TextView tvLabelSeller,
      TextView tvLabelTel, TextView tvPickTag, TextView tvRouteNoName, TextView tvSellerName,
      TextView tvSellerPhone, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvJiSuDa = tvJiSuDa;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelArriveTime = tvLabelArriveTime;
    this.tvLabelSeller = tvLabelSeller;
    this.tvLabelTel = tvLabelTel;
    this.tvPickTag = tvPickTag;
    this.tvRouteNoName = tvRouteNoName;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
    this.tvTel = tvTel;
  }

  /**
   * Implementations must store the value in mItem, since getItem returns that field.
   */
  public abstract void setItem(@Nullable DepartureDetailsListInfo item);

  @Nullable
  public DepartureDetailsListInfo getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setHandler(@Nullable DepartureDetailsListAdapter.TouchHandler handler);

  @Nullable
  public DepartureDetailsListAdapter.TouchHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static OrderItemDepartureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static OrderItemDepartureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_item_departure_details; component is nullable, and a null one means no custom
    // binding component is used.
    return ViewDataBinding.<OrderItemDepartureDetailsBinding>inflateInternal(inflater, R.layout.order_item_departure_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemDepartureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static OrderItemDepartureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemDepartureDetailsBinding>inflateInternal(inflater, R.layout.order_item_departure_details, null, false, component);
  }

  public static OrderItemDepartureDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static OrderItemDepartureDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an order_item_departure_details layout; the cast relies on the
    // library returning this layout's binding type.
    return (OrderItemDepartureDetailsBinding)bind(component, view, R.layout.order_item_departure_details);
  }
}
