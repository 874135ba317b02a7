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
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;

public abstract class ActivityCheckCustomerProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvTypeAndTime;

  protected ActivityCheckCustomerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, TextView tvRoadName, TextView tvTypeAndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvRoadName = tvRoadName;
    this.tvTypeAndTime = tvTypeAndTime;
  }

  @NonNull
  public static ActivityCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_customer_progress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCustomerProgressBinding>inflateInternal(inflater, R.layout.activity_check_customer_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_customer_progress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCustomerProgressBinding>inflateInternal(inflater, R.layout.activity_check_customer_progress, null, false, component);
  }

  public static ActivityCheckCustomerProgressBinding bind(@NonNull View view) {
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
  public static ActivityCheckCustomerProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckCustomerProgressBinding)bind(component, view, R.layout.activity_check_customer_progress);
  }
}
