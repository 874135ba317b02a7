package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class DeliverActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TitleView flDeliverTaskListTitleLayout;

  @NonNull
  public final LinearLayout llDeliveryTimeLayout;

  @NonNull
  public final RecyclerView rvDeliverTaskList;

  @NonNull
  public final MSwipeRefreshLayout srlDeliverTaskList;

  @NonNull
  public final TextView tvDeliveryTime;

  protected DeliverActivityTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView flDeliverTaskListTitleLayout, LinearLayout llDeliveryTimeLayout, RecyclerView rvDeliverTaskList, MSwipeRefreshLayout srlDeliverTaskList, TextView tvDeliveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDeliverTaskListTitleLayout = flDeliverTaskListTitleLayout;
    this.llDeliveryTimeLayout = llDeliveryTimeLayout;
    this.rvDeliverTaskList = rvDeliverTaskList;
    this.srlDeliverTaskList = srlDeliverTaskList;
    this.tvDeliveryTime = tvDeliveryTime;
  }

  @NonNull
  public static DeliverActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_task_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityTaskListBinding>inflateInternal(inflater, R.layout.deliver_activity_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_task_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityTaskListBinding>inflateInternal(inflater, R.layout.deliver_activity_task_list, null, false, component);
  }

  public static DeliverActivityTaskListBinding bind(@NonNull View view) {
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
  public static DeliverActivityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityTaskListBinding)bind(component, view, R.layout.deliver_activity_task_list);
  }
}
