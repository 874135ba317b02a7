/*
 * Holds typed references for a layout with a tab strip, an included toolbar and a ViewPager, and
 * has no bindable variables. The inflate and bind factories pass
 * R.layout.activity_check_station_meat to ViewDataBinding, which returns the concrete subclass.
 * Wiring the tabs to the pager is left to the caller.
 */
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

@SuppressWarnings("deprecation")
public abstract class ActivityCheckStationMeatBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tab;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  protected ActivityCheckStationMeatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tab, ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.toolbar = toolbar;
    // Makes the toolbar a child of this binding, so its rebind requests pass through this one.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStationMeatBinding>inflateInternal(inflater, R.layout.activity_check_station_meat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityCheckStationMeatBinding>inflateInternal(inflater, R.layout.activity_check_station_meat, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityCheckStationMeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationMeatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckStationMeatBinding)bind(component, view, R.layout.activity_check_station_meat);
  }
}
