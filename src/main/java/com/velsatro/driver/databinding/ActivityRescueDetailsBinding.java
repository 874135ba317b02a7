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

public abstract class ActivityRescueDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected RescueViewModel mVm;

  protected ActivityRescueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MSwipeRefreshLayout swipeContainer, TabLayout tab, ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  public abstract void setVm(@Nullable RescueViewModel vm);

  @Nullable
  public RescueViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rescue_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescueDetailsBinding>inflateInternal(inflater, R.layout.activity_rescue_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRescueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rescue_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescueDetailsBinding>inflateInternal(inflater, R.layout.activity_rescue_details, null, false, component);
  }

  public static ActivityRescueDetailsBinding bind(@NonNull View view) {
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
  public static ActivityRescueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRescueDetailsBinding)bind(component, view, R.layout.activity_rescue_details);
  }
}
