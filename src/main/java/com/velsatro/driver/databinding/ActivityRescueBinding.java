package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class ActivityRescueBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected RescueViewModel mVm;

  protected ActivityRescueBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, MSwipeRefreshLayout swipeContainer, TabLayout tab, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable RescueViewModel vm);

  @Nullable
  public RescueViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rescue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescueBinding>inflateInternal(inflater, R.layout.activity_rescue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rescue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescueBinding>inflateInternal(inflater, R.layout.activity_rescue, null, false, component);
  }

  public static ActivityRescueBinding bind(@NonNull View view) {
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
  public static ActivityRescueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRescueBinding)bind(component, view, R.layout.activity_rescue);
  }
}
