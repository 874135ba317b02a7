/*
 * Declares the binding for the not-arrived meat-check layout: a RecyclerView, the swipe refresh
 * layout, and three bindable values (vm, host and param). Its static factories inflate or bind
 * R.layout.fragment_check_station_meat_not_arrived through ViewDataBinding and return the concrete
 * binding the library produces for that layout. Subclasses implement the setters, and the getters
 * return the fields those setters store.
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

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

/**
 * rv and swipe are final and marked NonNull, so they are fixed once the constructor runs.
 */
public abstract class FragmentCheckStationMeatNotArrivedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  @Bindable
  protected CheckStationMeatViewModel mVm;

  @Bindable
  protected String mHost;

  @Bindable
  protected CheckStationMeatNotArrivedParam mParam;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass can watch.
   */
  protected FragmentCheckStationMeatNotArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, MSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.swipe = swipe;
  }

  public abstract void setVm(@Nullable CheckStationMeatViewModel vm);

  @Nullable
  public CheckStationMeatViewModel getVm() {
    return mVm;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  public abstract void setParam(@Nullable CheckStationMeatNotArrivedParam param);

  @Nullable
  public CheckStationMeatNotArrivedParam getParam() {
    return mParam;
  }

  /**
   * Uses the default component set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentCheckStationMeatNotArrivedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached from any parent.
    return ViewDataBinding.<FragmentCheckStationMeatNotArrivedBinding>inflateInternal(inflater, R.layout.fragment_check_station_meat_not_arrived, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCheckStationMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCheckStationMeatNotArrivedBinding>inflateInternal(inflater, R.layout.fragment_check_station_meat_not_arrived, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCheckStationMeatNotArrivedBinding bind(@NonNull View view) {
    // Binding an already-bound view returns the binding tied to that view rather than a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationMeatNotArrivedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's root was inflated from the not-arrived layout.
    return (FragmentCheckStationMeatNotArrivedBinding)bind(bindingComponent, view, R.layout.fragment_check_station_meat_not_arrived);
  }
}
