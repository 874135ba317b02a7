/*
 * Gives typed access to the title view, the ListView and the swipe-refresh container of the
 * departure list layout. Static inflate and bind factories either create that layout or wrap a
 * view that already exists. The short overloads add DataBindingUtil's default component and
 * delegate to the overloads that take one. Those overloads pass this layout's id to
 * ViewDataBinding to get the concrete binding.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class OrderActivityDepartureListBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned once in the constructor, so they never change after the
   * binding is created.
   */
  @NonNull
  public final TitleView flDepartureTitleLayout;

  @NonNull
  public final ListView lvDepartureList;

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  /**
   * Receives the looked-up views from the subclass and keeps them; the field count is forwarded to
   * ViewDataBinding.
   */
  protected OrderActivityDepartureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flDepartureTitleLayout, ListView lvDepartureList,
      MSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDepartureTitleLayout = flDepartureTitleLayout;
    this.lvDepartureList = lvDepartureList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static OrderActivityDepartureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the layout is added to root; with false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDepartureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDepartureListBinding>inflateInternal(inflater, R.layout.order_activity_departure_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityDepartureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDepartureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDepartureListBinding>inflateInternal(inflater, R.layout.order_activity_departure_list, null, false, component);
  }

  public static OrderActivityDepartureListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The cast assumes the binding found for this
    // layout id is this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDepartureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderActivityDepartureListBinding)bind(component, view, R.layout.order_activity_departure_list);
  }
}
