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

public abstract class ItemDeliverPopTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeliverPopDone;

  @NonNull
  public final TextView tvDeliverPopDeliverAddress;

  @NonNull
  public final TextView tvDeliverPopLeaderName;

  @NonNull
  public final TextView tvDeliverPopLeaderPhone;

  @NonNull
  public final TextView tvDeliverPopPackageNum;

  protected ItemDeliverPopTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeliverPopDone, TextView tvDeliverPopDeliverAddress, TextView tvDeliverPopLeaderName, TextView tvDeliverPopLeaderPhone, TextView tvDeliverPopPackageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeliverPopDone = btnDeliverPopDone;
    this.tvDeliverPopDeliverAddress = tvDeliverPopDeliverAddress;
    this.tvDeliverPopLeaderName = tvDeliverPopLeaderName;
    this.tvDeliverPopLeaderPhone = tvDeliverPopLeaderPhone;
    this.tvDeliverPopPackageNum = tvDeliverPopPackageNum;
  }

  @NonNull
  public static ItemDeliverPopTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopTaskBinding>inflateInternal(inflater, R.layout.item_deliver_pop_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliverPopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopTaskBinding>inflateInternal(inflater, R.layout.item_deliver_pop_task, null, false, component);
  }

  public static ItemDeliverPopTaskBinding bind(@NonNull View view) {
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
  public static ItemDeliverPopTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliverPopTaskBinding)bind(component, view, R.layout.item_deliver_pop_task);
  }
}
