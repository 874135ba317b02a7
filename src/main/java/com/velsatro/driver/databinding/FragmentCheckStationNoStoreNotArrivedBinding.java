/*
 * Declares the views and bindable variables of the fragment_check_station_no_store_not_arrived
 * layout: a RecyclerView, a MSwipeRefreshLayout, and vm, host, param and type. The setters are
 * abstract, so a subclass records each change and updates the views, while the getters only return
 * the stored fields. The static inflate and bind methods create or attach an instance for that
 * layout, using DataBindingUtil's default component unless one is passed.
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

import com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import java.util.Map;

public abstract class FragmentCheckStationNoStoreNotArrivedBinding extends ViewDataBinding {
  /**
   * Held directly, since no binding expression refers to it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  /**
   * The fields are protected so the subclass setters can assign them before marking their dirty
   * bits.
   */
  @Bindable
  protected CheckNoStoreViewModel mVm;

  @Bindable
  protected String mHost;

  @Bindable
  protected Map<String, Object> mParam;

  @Bindable
  protected int mType;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentCheckStationNoStoreNotArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, MSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.swipe = swipe;
  }

  public abstract void setVm(@Nullable CheckNoStoreViewModel vm);

  @Nullable
  public CheckNoStoreViewModel getVm() {
    return mVm;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  public abstract void setParam(@Nullable Map<String, Object> param);

  @Nullable
  public Map<String, Object> getParam() {
    return mParam;
  }

  /**
   * type is a primitive int, so it reads 0 until set.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning: when true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentCheckStationNoStoreNotArrivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationNoStoreNotArrivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationNoStoreNotArrivedBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_no_store_not_arrived, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a parent are applied.
   */
  @NonNull
  public static FragmentCheckStationNoStoreNotArrivedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationNoStoreNotArrivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationNoStoreNotArrivedBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_no_store_not_arrived, null, false, component);
  }

  /**
   * view must be the root of this layout, because the base bind picks the binding class by the
   * layout id.
   */
  public static FragmentCheckStationNoStoreNotArrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckStationNoStoreNotArrivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckStationNoStoreNotArrivedBinding)bind(component, view, com.velsatro.driver.R.layout.fragment_check_station_no_store_not_arrived);
  }
}
