package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;

public abstract class ActivityDirectCheckgoodsLineBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityDirectCheckgoodsLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tablayout, ToolbarBinding toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDirectCheckgoodsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_direct_checkgoods_line, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDirectCheckgoodsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectCheckgoodsLineBinding>inflateInternal(inflater, R.layout.activity_direct_checkgoods_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectCheckgoodsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_direct_checkgoods_line, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDirectCheckgoodsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectCheckgoodsLineBinding>inflateInternal(inflater, R.layout.activity_direct_checkgoods_line, null, false, component);
  }

  public static ActivityDirectCheckgoodsLineBinding bind(@NonNull View view) {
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
  public static ActivityDirectCheckgoodsLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDirectCheckgoodsLineBinding)bind(component, view, R.layout.activity_direct_checkgoods_line);
  }
}
