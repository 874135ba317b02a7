package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout;

public abstract class FragmentAppendTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView tvHint;

  protected FragmentAppendTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, VpSwipeRefreshLayout refreshLayout, RelativeLayout rlHint, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHint = rlHint;
    this.tvHint = tvHint;
  }

  @NonNull
  public static FragmentAppendTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_append_task_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppendTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppendTaskListBinding>inflateInternal(inflater, R.layout.fragment_append_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppendTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_append_task_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppendTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppendTaskListBinding>inflateInternal(inflater, R.layout.fragment_append_task_list, null, false, component);
  }

  public static FragmentAppendTaskListBinding bind(@NonNull View view) {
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
  public static FragmentAppendTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppendTaskListBinding)bind(component, view, R.layout.fragment_append_task_list);
  }
}
