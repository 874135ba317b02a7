package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public abstract class MineItemDriverRankDetail00Binding extends ViewDataBinding {
  protected MineItemDriverRankDetail00Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineItemDriverRankDetail00Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_item_driver_rank_detail_00, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MineItemDriverRankDetail00Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemDriverRankDetail00Binding>inflateInternal(inflater, R.layout.mine_item_driver_rank_detail_00, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemDriverRankDetail00Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_item_driver_rank_detail_00, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MineItemDriverRankDetail00Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineItemDriverRankDetail00Binding>inflateInternal(inflater, R.layout.mine_item_driver_rank_detail_00, null, false, component);
  }

  public static MineItemDriverRankDetail00Binding bind(@NonNull View view) {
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
  public static MineItemDriverRankDetail00Binding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemDriverRankDetail00Binding)bind(component, view, R.layout.mine_item_driver_rank_detail_00);
  }
}
