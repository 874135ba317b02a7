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

public abstract class ActivityCheckRoadAreaPickListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  protected ActivityCheckRoadAreaPickListBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tab, ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  @NonNull
  public static ActivityCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_road_area_pick_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckRoadAreaPickListBinding>inflateInternal(inflater, R.layout.activity_check_road_area_pick_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_road_area_pick_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckRoadAreaPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckRoadAreaPickListBinding>inflateInternal(inflater, R.layout.activity_check_road_area_pick_list, null, false, component);
  }

  public static ActivityCheckRoadAreaPickListBinding bind(@NonNull View view) {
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
  public static ActivityCheckRoadAreaPickListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckRoadAreaPickListBinding)bind(component, view, R.layout.activity_check_road_area_pick_list);
  }
}
