/*
 * Binds the layout fragment_check_road_area_list to typed view references: an ExpandableListView
 * in lv and a VpSwipeRefreshLayout in swipeRefreshLayout. The static inflate overloads build a new
 * view tree through ViewDataBinding.inflateInternal, while bind wraps a view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. A concrete subclass
 * supplies the view instances through the protected constructor.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout;

public abstract class FragmentCheckRoadAreaListBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView lv;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The base constructor records the component, the root and the count of observed local fields
   * before the views are stored. Both fields are final, so they keep pointing at the same views
   * for the life of the binding.
   */
  protected FragmentCheckRoadAreaListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView lv, VpSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCheckRoadAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckRoadAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckRoadAreaListBinding>inflateInternal(inflater, R.layout.fragment_check_road_area_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckRoadAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckRoadAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckRoadAreaListBinding>inflateInternal(inflater, R.layout.fragment_check_road_area_list, null, false, component);
  }

  /**
   * Uses the default component, then casts the result of the library bind call made with this
   * layout's id.
   */
  public static FragmentCheckRoadAreaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckRoadAreaListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckRoadAreaListBinding)bind(component, view, R.layout.fragment_check_road_area_list);
  }
}
