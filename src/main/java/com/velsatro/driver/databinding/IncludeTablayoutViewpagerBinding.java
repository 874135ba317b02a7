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

public abstract class IncludeTablayoutViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlUiCommon;

  @NonNull
  public final ViewPager vpUiCommon;

  protected IncludeTablayoutViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tlUiCommon, ViewPager vpUiCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlUiCommon = tlUiCommon;
    this.vpUiCommon = vpUiCommon;
  }

  @NonNull
  public static IncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_tablayout_viewpager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.include_tablayout_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_tablayout_viewpager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.include_tablayout_viewpager, null, false, component);
  }

  public static IncludeTablayoutViewpagerBinding bind(@NonNull View view) {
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
  public static IncludeTablayoutViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTablayoutViewpagerBinding)bind(component, view, R.layout.include_tablayout_viewpager);
  }
}
