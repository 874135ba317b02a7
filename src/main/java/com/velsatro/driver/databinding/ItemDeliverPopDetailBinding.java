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

public abstract class ItemDeliverPopDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPopDetailBillNo;

  @NonNull
  public final TextView tvPopDetailPackageNo;

  protected ItemDeliverPopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPopDetailBillNo, TextView tvPopDetailPackageNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPopDetailBillNo = tvPopDetailBillNo;
    this.tvPopDetailPackageNo = tvPopDetailPackageNo;
  }

  @NonNull
  public static ItemDeliverPopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopDetailBinding>inflateInternal(inflater, R.layout.item_deliver_pop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliverPopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopDetailBinding>inflateInternal(inflater, R.layout.item_deliver_pop_detail, null, false, component);
  }

  public static ItemDeliverPopDetailBinding bind(@NonNull View view) {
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
  public static ItemDeliverPopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliverPopDetailBinding)bind(component, view, R.layout.item_deliver_pop_detail);
  }
}
