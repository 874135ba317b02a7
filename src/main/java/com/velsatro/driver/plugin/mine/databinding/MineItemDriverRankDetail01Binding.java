package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public abstract class MineItemDriverRankDetail01Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  protected MineItemDriverRankDetail01Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static MineItemDriverRankDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_item_driver_rank_detail_01, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MineItemDriverRankDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemDriverRankDetail01Binding>inflateInternal(inflater, R.layout.mine_item_driver_rank_detail_01, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemDriverRankDetail01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_item_driver_rank_detail_01, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MineItemDriverRankDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineItemDriverRankDetail01Binding>inflateInternal(inflater, R.layout.mine_item_driver_rank_detail_01, null, false, component);
  }

  public static MineItemDriverRankDetail01Binding bind(@NonNull View view) {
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
  public static MineItemDriverRankDetail01Binding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemDriverRankDetail01Binding)bind(component, view, R.layout.mine_item_driver_rank_detail_01);
  }
}
