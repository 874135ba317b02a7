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

import com.velsatro.driver.R;

public abstract class TranshipmentActivityTaskOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOutCommit;

  @NonNull
  public final View clOutTransDriver;

  @NonNull
  public final LinearLayout llOutDriver;

  @NonNull
  public final LinearLayout llOutReason;

  @NonNull
  public final LinearLayout llOutTaskDriver;

  @NonNull
  public final TextView tvOutAddDriver;

  @NonNull
  public final TextView tvOutReasonTip;

  protected TranshipmentActivityTaskOutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOutCommit, View clOutTransDriver, LinearLayout llOutDriver, LinearLayout llOutReason, LinearLayout llOutTaskDriver, TextView tvOutAddDriver, TextView tvOutReasonTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutCommit = btnOutCommit;
    this.clOutTransDriver = clOutTransDriver;
    this.llOutDriver = llOutDriver;
    this.llOutReason = llOutReason;
    this.llOutTaskDriver = llOutTaskDriver;
    this.tvOutAddDriver = tvOutAddDriver;
    this.tvOutReasonTip = tvOutReasonTip;
  }

  @NonNull
  public static TranshipmentActivityTaskOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transhipment_activity_task_out, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TranshipmentActivityTaskOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranshipmentActivityTaskOutBinding>inflateInternal(inflater, R.layout.transhipment_activity_task_out, root, attachToRoot, component);
  }

  @NonNull
  public static TranshipmentActivityTaskOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transhipment_activity_task_out, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TranshipmentActivityTaskOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TranshipmentActivityTaskOutBinding>inflateInternal(inflater, R.layout.transhipment_activity_task_out, null, false, component);
  }

  public static TranshipmentActivityTaskOutBinding bind(@NonNull View view) {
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
  public static TranshipmentActivityTaskOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranshipmentActivityTaskOutBinding)bind(component, view, R.layout.transhipment_activity_task_out);
  }
}
