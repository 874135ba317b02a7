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
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.R;

public abstract class ActivityCheckCustomerGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinishCheckGoods;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unSortOut;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCheckCustomerGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnFinishCheckGoods, Toolbar toolbar, TextView tvTitle, TextView unSortOut, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinishCheckGoods = btnFinishCheckGoods;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.unSortOut = unSortOut;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCheckCustomerGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_customer_goods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckCustomerGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCustomerGoodsBinding>inflateInternal(inflater, R.layout.activity_check_customer_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCustomerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_customer_goods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckCustomerGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCustomerGoodsBinding>inflateInternal(inflater, R.layout.activity_check_customer_goods, null, false, component);
  }

  public static ActivityCheckCustomerGoodsBinding bind(@NonNull View view) {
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
  public static ActivityCheckCustomerGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckCustomerGoodsBinding)bind(component, view, R.layout.activity_check_customer_goods);
  }
}
