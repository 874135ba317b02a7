/*
 * Declares the view fields of the vegetables check-station layout: a tab strip, one named tab
 * item, an included toolbar binding and a view pager. It also provides static factories that
 * inflate R.layout.activity_check_station_vegetables or bind a view already built from it. Each
 * overload without a component forwards to a deprecated one with DataBindingUtil's default
 * component, and that overload calls the framework's inflateInternal or bind.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;

public abstract class ActivityCheckStationVegetablesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  /**
   * A tab item reached by its own id, separate from the tab strip that holds it.
   */
  @NonNull
  public final TabItem tabUnreached;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Receives views already mapped by the subclass; _localFieldCount tells the base class how many
   * observables it tracks.
   */
  protected ActivityCheckStationVegetablesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tab, TabItem tabUnreached, ToolbarBinding toolbar,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.tabUnreached = tabUnreached;
    this.toolbar = toolbar;
    // Links the toolbar as a contained binding of this one.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  @NonNull
  public static ActivityCheckStationVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCheckStationVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStationVegetablesBinding>inflateInternal(inflater, R.layout.activity_check_station_vegetables, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckStationVegetablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCheckStationVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStationVegetablesBinding>inflateInternal(inflater, R.layout.activity_check_station_vegetables, null, false, component);
  }

  public static ActivityCheckStationVegetablesBinding bind(@NonNull View view) {
    // Builds the binding over an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCheckStationVegetablesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast back to this binding type.
    return (ActivityCheckStationVegetablesBinding)bind(component, view, R.layout.activity_check_station_vegetables);
  }
}
