package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class HomeFragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeMessage;

  @NonNull
  public final FrameLayout flHomeTaskSignTip;

  @NonNull
  public final ImageView ivHomeHelp;

  @NonNull
  public final ImageView ivHomeTaskSignTipClose;

  @NonNull
  public final RecyclerView rvHomeTaskList;

  @NonNull
  public final MSwipeRefreshLayout srlHomeTaskList;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvHomeMessageCount;

  @NonNull
  public final TextView tvHomeSignup;

  protected HomeFragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeMessage, FrameLayout flHomeTaskSignTip, ImageView ivHomeHelp, ImageView ivHomeTaskSignTipClose, RecyclerView rvHomeTaskList, MSwipeRefreshLayout srlHomeTaskList, View statusBarView, TextView tvHomeMessageCount, TextView tvHomeSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeMessage = flHomeMessage;
    this.flHomeTaskSignTip = flHomeTaskSignTip;
    this.ivHomeHelp = ivHomeHelp;
    this.ivHomeTaskSignTipClose = ivHomeTaskSignTipClose;
    this.rvHomeTaskList = rvHomeTaskList;
    this.srlHomeTaskList = srlHomeTaskList;
    this.statusBarView = statusBarView;
    this.tvHomeMessageCount = tvHomeMessageCount;
    this.tvHomeSignup = tvHomeSignup;
  }

  @NonNull
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentTaskBinding>inflateInternal(inflater, R.layout.home_fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentTaskBinding>inflateInternal(inflater, R.layout.home_fragment_task, null, false, component);
  }

  public static HomeFragmentTaskBinding bind(@NonNull View view) {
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
  public static HomeFragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentTaskBinding)bind(component, view, R.layout.home_fragment_task);
  }
}
