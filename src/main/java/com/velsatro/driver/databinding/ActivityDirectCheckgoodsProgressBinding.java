package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;

public abstract class ActivityDirectCheckgoodsProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheckGoods;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvBatchInfo;

  @NonNull
  public final TextView tvCheckGoodsPaperUse;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvRouteInfo;

  protected ActivityDirectCheckgoodsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCheckGoods, RecyclerView recyclerView, ToolbarBinding toolbar, TextView tvBatchInfo, TextView tvCheckGoodsPaperUse, TextView tvDeliveryTime, TextView tvRouteInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckGoods = btnCheckGoods;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvBatchInfo = tvBatchInfo;
    this.tvCheckGoodsPaperUse = tvCheckGoodsPaperUse;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvRouteInfo = tvRouteInfo;
  }

  @NonNull
  public static ActivityDirectCheckgoodsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_direct_checkgoods_progress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDirectCheckgoodsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectCheckgoodsProgressBinding>inflateInternal(inflater, R.layout.activity_direct_checkgoods_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectCheckgoodsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_direct_checkgoods_progress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDirectCheckgoodsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectCheckgoodsProgressBinding>inflateInternal(inflater, R.layout.activity_direct_checkgoods_progress, null, false, component);
  }

  public static ActivityDirectCheckgoodsProgressBinding bind(@NonNull View view) {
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
  public static ActivityDirectCheckgoodsProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDirectCheckgoodsProgressBinding)bind(component, view, R.layout.activity_direct_checkgoods_progress);
  }
}
