/*
 * Declares the views and bindable variables of the fragment_check_station_standard layout: a
 * RecyclerView named rvStandard, a MSwipeRefreshLayout, and vm, param, notArrivedParam and host.
 * Each setter is abstract, leaving change tracking and view updates to a subclass, while the
 * getters return the stored field as is. The static inflate methods build the view tree for this
 * layout, and bind attaches to an existing root. Both fall back to DataBindingUtil's default
 * component when none is given.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationStandardViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class FragmentCheckStationStandardBinding extends ViewDataBinding {
  /**
   * Held directly for code that fills the list.
   */
  @NonNull
  public final RecyclerView rvStandard;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  @Bindable
  protected CheckStationStandardViewModel mVm;

  /**
   * Kept apart from notArrivedParam; the two hold different types and have separate setters.
   */
  @Bindable
  protected CheckStationStandardParam mParam;

  @Bindable
  protected CheckStationStandardNotArrivedParam mNotArrivedParam;

  @Bindable
  protected String mHost;

  /**
   * Assigns the view references once, and being final they cannot be replaced later.
   */
  protected FragmentCheckStationStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStandard, MSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStandard = rvStandard;
    this.swipe = swipe;
  }

  public abstract void setVm(@Nullable CheckStationStandardViewModel vm);

  @Nullable
  public CheckStationStandardViewModel getVm() {
    return mVm;
  }

  public abstract void setParam(@Nullable CheckStationStandardParam param);

  @Nullable
  public CheckStationStandardParam getParam() {
    return mParam;
  }

  /**
   * Null is allowed, and getNotArrivedParam then returns null.
   */
  public abstract void setNotArrivedParam(
      @Nullable CheckStationStandardNotArrivedParam notArrivedParam);

  @Nullable
  public CheckStationStandardNotArrivedParam getNotArrivedParam() {
    return mNotArrivedParam;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentCheckStationStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationStandardBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_standard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckStationStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentCheckStationStandardBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_standard, null, false, component);
  }

  /**
   * view must be the root of this layout, and the layout id passed below selects the binding
   * class.
   */
  public static FragmentCheckStationStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckStationStandardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckStationStandardBinding)bind(component, view, com.velsatro.driver.R.layout.fragment_check_station_standard);
  }
}
