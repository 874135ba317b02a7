/*
 * Holds final references to the list, swipe-refresh and title bar views of
 * deliver_activity_coupons_use_list, and offers static factories to inflate that layout or bind an
 * existing view of it. A subclass finds the three views and passes them to the constructor. Every
 * inflate overload goes through inflateInternal with this layout id, and every bind goes through
 * the library's bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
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
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * It is abstract; a subclass matched to the layout does the lookup and passes each view to the
 * constructor.
 */
public abstract class DeliverActivityCouponsUseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCouponsUse;

  @NonNull
  public final MSwipeRefreshLayout srlCouponsUse;

  @NonNull
  public final TitleBarView titlebarCouponsUseList;

  /**
   * The views must come from this layout; _localFieldCount is passed unchanged to the base class.
   */
  protected DeliverActivityCouponsUseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCouponsUse, MSwipeRefreshLayout srlCouponsUse,
      TitleBarView titlebarCouponsUseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCouponsUse = rvCouponsUse;
    this.srlCouponsUse = srlCouponsUse;
    this.titlebarCouponsUseList = titlebarCouponsUseList;
  }

  @NonNull
  public static DeliverActivityCouponsUseListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityCouponsUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns its binding cast to this type.
    return ViewDataBinding.<DeliverActivityCouponsUseListBinding>inflateInternal(inflater, R.layout.deliver_activity_coupons_use_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityCouponsUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityCouponsUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives a detached view, with no parent and no attach.
    return ViewDataBinding.<DeliverActivityCouponsUseListBinding>inflateInternal(inflater, R.layout.deliver_activity_coupons_use_list, null, false, component);
  }

  public static DeliverActivityCouponsUseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityCouponsUseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the library's bind resolves the binding by layout id.
    return (DeliverActivityCouponsUseListBinding)bind(component, view, R.layout.deliver_activity_coupons_use_list);
  }
}
