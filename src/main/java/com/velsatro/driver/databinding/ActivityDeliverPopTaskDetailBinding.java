package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ActivityDeliverPopTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tlDeliverPopDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeVprlRvLayoutBinding vprlRvPopLayout;

  protected ActivityDeliverPopTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar tlDeliverPopDetail, TextView tvTitle, IncludeVprlRvLayoutBinding vprlRvPopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlDeliverPopDetail = tlDeliverPopDetail;
    this.tvTitle = tvTitle;
    this.vprlRvPopLayout = vprlRvPopLayout;
    setContainedBinding(this.vprlRvPopLayout);
  }

  @NonNull
  public static ActivityDeliverPopTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deliver_pop_task_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverPopTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverPopTaskDetailBinding>inflateInternal(inflater, R.layout.activity_deliver_pop_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliverPopTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deliver_pop_task_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverPopTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverPopTaskDetailBinding>inflateInternal(inflater, R.layout.activity_deliver_pop_task_detail, null, false, component);
  }

  public static ActivityDeliverPopTaskDetailBinding bind(@NonNull View view) {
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
  public static ActivityDeliverPopTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliverPopTaskDetailBinding)bind(component, view, R.layout.activity_deliver_pop_task_detail);
  }
}
