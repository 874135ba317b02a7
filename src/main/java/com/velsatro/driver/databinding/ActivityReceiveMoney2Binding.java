package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ActivityReceiveMoney2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvActualReceivable;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvFreightFee;

  @NonNull
  public final TextView tvMalingAmount;

  @NonNull
  public final TextView tvNoPay;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPrePayAmount;

  @NonNull
  public final TextView tvReceivableAmount;

  @NonNull
  public final TextView tvReduceMount;

  protected ActivityReceiveMoney2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk, TextView tvActualReceivable, TextView tvCash, TextView tvFreightFee, TextView tvMalingAmount, TextView tvNoPay, TextView tvOnline, TextView tvPrePayAmount, TextView tvReceivableAmount, TextView tvReduceMount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvActualReceivable = tvActualReceivable;
    this.tvCash = tvCash;
    this.tvFreightFee = tvFreightFee;
    this.tvMalingAmount = tvMalingAmount;
    this.tvNoPay = tvNoPay;
    this.tvOnline = tvOnline;
    this.tvPrePayAmount = tvPrePayAmount;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvReduceMount = tvReduceMount;
  }

  @NonNull
  public static ActivityReceiveMoney2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_receive_money2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReceiveMoney2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveMoney2Binding>inflateInternal(inflater, R.layout.activity_receive_money2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveMoney2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_receive_money2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReceiveMoney2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveMoney2Binding>inflateInternal(inflater, R.layout.activity_receive_money2, null, false, component);
  }

  public static ActivityReceiveMoney2Binding bind(@NonNull View view) {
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
  public static ActivityReceiveMoney2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiveMoney2Binding)bind(component, view, R.layout.activity_receive_money2);
  }
}
