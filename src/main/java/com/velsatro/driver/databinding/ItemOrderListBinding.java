/*
 * Declares the typed view holder for the item_order_list layout: a container and three text views
 * for date-time, description and title, plus one bindable work-order value. All static inflate and
 * bind overloads end in versions that take a component. Those versions hand the layout id to
 * ViewDataBinding to create the concrete subclass, and the shorter overloads use DataBindingUtil's
 * default component. setItem is abstract, leaving storage and view updates to the subclass, while
 * getItem returns the stored field.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last work order given to setItem; null is allowed, and getItem returns it unchanged.
   */
  @Bindable
  protected WorkOrderVo mItem;

  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvDateTime, TextView tvDesc, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvDateTime = tvDateTime;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable WorkOrderVo item);

  @Nullable
  public WorkOrderVo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds; the result is cast to this
    // type.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
