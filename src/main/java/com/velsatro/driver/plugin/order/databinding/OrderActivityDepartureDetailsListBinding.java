/*
 * Exposes typed references to the title view, the swipe-refresh container and the RecyclerView of
 * the departure details layout. Static factories either inflate that layout or attach to a view
 * that is already inflated. Each short overload supplies DataBindingUtil's default component and
 * forwards to the overload that takes one. The component-taking overloads pass this layout's id to
 * ViewDataBinding, which returns the concrete binding for it.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class OrderActivityDepartureDetailsListBinding extends ViewDataBinding {
  /**
   * All three view fields are final and set only in the constructor, so each keeps pointing at the
   * view the binding was created for.
   */
  @NonNull
  public final TitleView flDepartureDetailTitleLayout;

  @NonNull
  public final RecyclerView rvDepartureList;

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  /**
   * Stores views that the subclass has already looked up; the local field count goes to
   * ViewDataBinding for tracking observable fields.
   */
  protected OrderActivityDepartureDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flDepartureDetailTitleLayout, RecyclerView rvDepartureList,
      MSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDepartureDetailTitleLayout = flDepartureDetailTitleLayout;
    this.rvDepartureList = rvDepartureList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static OrderActivityDepartureDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when root is non-null and the flag is true, the
    // inflated layout is added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDepartureDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDepartureDetailsListBinding>inflateInternal(inflater, R.layout.order_activity_departure_details_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityDepartureDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDepartureDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDepartureDetailsListBinding>inflateInternal(inflater, R.layout.order_activity_departure_details_list, null, false, component);
  }

  public static OrderActivityDepartureDetailsListBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout somewhere else. The cast below depends on
    // the binding for this layout id being of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDepartureDetailsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderActivityDepartureDetailsListBinding)bind(component, view, R.layout.order_activity_departure_details_list);
  }
}
