package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.pickup.vm.WorkOrderListViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class ActivityWorkOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected WorkOrderListViewModel mVm;

  @Bindable
  protected String mPickUpNo;

  protected ActivityWorkOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, MSwipeRefreshLayout swipe, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.swipe = swipe;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable WorkOrderListViewModel vm);

  @Nullable
  public WorkOrderListViewModel getVm() {
    return mVm;
  }

  public abstract void setPickUpNo(@Nullable String pickUpNo);

  @Nullable
  public String getPickUpNo() {
    return mPickUpNo;
  }

  @NonNull
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_work_order_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkOrderListBinding>inflateInternal(inflater, R.layout.activity_work_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_work_order_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkOrderListBinding>inflateInternal(inflater, R.layout.activity_work_order_list, null, false, component);
  }

  public static ActivityWorkOrderListBinding bind(@NonNull View view) {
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
  public static ActivityWorkOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkOrderListBinding)bind(component, view, R.layout.activity_work_order_list);
  }
}
