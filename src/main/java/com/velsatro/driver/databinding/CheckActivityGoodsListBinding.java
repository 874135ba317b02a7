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
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class CheckActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final MSwipeRefreshLayout srlGoodsList;

  @NonNull
  public final TitleBarView titlebarGoodsList;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvIndicator;

  protected CheckActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llClass, RecyclerView rvGoodsList, MSwipeRefreshLayout srlGoodsList, TitleBarView titlebarGoodsList, TextView tvClassName, TextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClass = llClass;
    this.rvGoodsList = rvGoodsList;
    this.srlGoodsList = srlGoodsList;
    this.titlebarGoodsList = titlebarGoodsList;
    this.tvClassName = tvClassName;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static CheckActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_goods_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityGoodsListBinding>inflateInternal(inflater, R.layout.check_activity_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_goods_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityGoodsListBinding>inflateInternal(inflater, R.layout.check_activity_goods_list, null, false, component);
  }

  public static CheckActivityGoodsListBinding bind(@NonNull View view) {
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
  public static CheckActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckActivityGoodsListBinding)bind(component, view, R.layout.check_activity_goods_list);
  }
}
