/*
 * Binds the layout fragment_check_road_area_pick_list to typed view references: an
 * ExpandableListView in lv and a VpSwipeRefreshLayout in swipeContainer. The inflate overloads
 * create the view tree through ViewDataBinding.inflateInternal with this layout id, and bind wraps
 * an existing view. Each overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that has one. A concrete subclass passes
 * in the views through the protected constructor.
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

public abstract class FragmentCheckRoadAreaPickListBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView lv;

  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  /**
   * Stores the views only after super has recorded the component, root and local field count. The
   * final fields fix the view references for as long as the binding lives.
   */
  protected FragmentCheckRoadAreaPickListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView lv, VpSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckRoadAreaPickListBinding>inflateInternal(inflater, R.layout.fragment_check_road_area_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckRoadAreaPickListBinding>inflateInternal(inflater, R.layout.fragment_check_road_area_pick_list, null, false, component);
  }

  /**
   * The default component is used here, and the other overload casts the result of the library
   * bind call made for this layout id.
   */
  public static FragmentCheckRoadAreaPickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckRoadAreaPickListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckRoadAreaPickListBinding)bind(component, view, R.layout.fragment_check_road_area_pick_list);
  }
}
