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

public abstract class FragmentCustomerRoadArgaBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefreshLayout;

  protected FragmentCustomerRoadArgaBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListView, VpSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCustomerRoadArgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_customer_road_arga, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerRoadArgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerRoadArgaBinding>inflateInternal(inflater, R.layout.fragment_customer_road_arga, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerRoadArgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_customer_road_arga, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerRoadArgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerRoadArgaBinding>inflateInternal(inflater, R.layout.fragment_customer_road_arga, null, false, component);
  }

  public static FragmentCustomerRoadArgaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCustomerRoadArgaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomerRoadArgaBinding)bind(component, view, R.layout.fragment_customer_road_arga);
  }
}
