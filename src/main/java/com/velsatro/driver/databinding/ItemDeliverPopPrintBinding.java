package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemDeliverPopPrintBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clPopTaskPrintLayout;

  @NonNull
  public final ImageView ivPopTaskPrintCur;

  @NonNull
  public final TextView tvPopTaskPrintName;

  protected ItemDeliverPopPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout clPopTaskPrintLayout, ImageView ivPopTaskPrintCur, TextView tvPopTaskPrintName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPopTaskPrintLayout = clPopTaskPrintLayout;
    this.ivPopTaskPrintCur = ivPopTaskPrintCur;
    this.tvPopTaskPrintName = tvPopTaskPrintName;
  }

  @NonNull
  public static ItemDeliverPopPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_print, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopPrintBinding>inflateInternal(inflater, R.layout.item_deliver_pop_print, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliverPopPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_deliver_pop_print, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliverPopPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliverPopPrintBinding>inflateInternal(inflater, R.layout.item_deliver_pop_print, null, false, component);
  }

  public static ItemDeliverPopPrintBinding bind(@NonNull View view) {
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
  public static ItemDeliverPopPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliverPopPrintBinding)bind(component, view, R.layout.item_deliver_pop_print);
  }
}
