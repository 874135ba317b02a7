package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class SignupItemDailyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemSignUpArraw;

  @NonNull
  public final TextView tvItemSignUpDate;

  @NonNull
  public final TextView tvItemSignUpStatus;

  @NonNull
  public final TextView tvItemSignUpWeek;

  protected SignupItemDailyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemSignUpArraw, TextView tvItemSignUpDate, TextView tvItemSignUpStatus, TextView tvItemSignUpWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemSignUpArraw = ivItemSignUpArraw;
    this.tvItemSignUpDate = tvItemSignUpDate;
    this.tvItemSignUpStatus = tvItemSignUpStatus;
    this.tvItemSignUpWeek = tvItemSignUpWeek;
  }

  @NonNull
  public static SignupItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup_item_daily, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SignupItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupItemDailyBinding>inflateInternal(inflater, R.layout.signup_item_daily, root, attachToRoot, component);
  }

  @NonNull
  public static SignupItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup_item_daily, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SignupItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupItemDailyBinding>inflateInternal(inflater, R.layout.signup_item_daily, null, false, component);
  }

  public static SignupItemDailyBinding bind(@NonNull View view) {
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
  public static SignupItemDailyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignupItemDailyBinding)bind(component, view, R.layout.signup_item_daily);
  }
}
