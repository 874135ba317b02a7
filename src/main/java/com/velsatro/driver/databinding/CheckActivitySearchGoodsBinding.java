package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class CheckActivitySearchGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchTitleInput;

  @NonNull
  public final ImageView ivSearchTitleBack;

  @NonNull
  public final ImageView ivSearchTitleInputClear;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final MSwipeRefreshLayout srlSearchGoods;

  @NonNull
  public final TextView tvSearchTitleSearch;

  protected CheckActivitySearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchTitleInput, ImageView ivSearchTitleBack, ImageView ivSearchTitleInputClear, RecyclerView rvSearchGoods, MSwipeRefreshLayout srlSearchGoods, TextView tvSearchTitleSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchTitleInput = etSearchTitleInput;
    this.ivSearchTitleBack = ivSearchTitleBack;
    this.ivSearchTitleInputClear = ivSearchTitleInputClear;
    this.rvSearchGoods = rvSearchGoods;
    this.srlSearchGoods = srlSearchGoods;
    this.tvSearchTitleSearch = tvSearchTitleSearch;
  }

  @NonNull
  public static CheckActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_search_goods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.check_activity_search_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_search_goods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.check_activity_search_goods, null, false, component);
  }

  public static CheckActivitySearchGoodsBinding bind(@NonNull View view) {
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
  public static CheckActivitySearchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckActivitySearchGoodsBinding)bind(component, view, R.layout.check_activity_search_goods);
  }
}
