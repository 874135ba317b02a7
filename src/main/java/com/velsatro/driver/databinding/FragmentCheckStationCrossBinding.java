/*
 * Declares typed references to the twelve views of the fragment_check_station_cross layout, along
 * with the six variables the layout is bound with: a parameter map, a CheckCrossViewModel, a
 * CheckMeatFragment.TouchHandler, a host string, an ObservableBoolean loading flag and an int
 * type. Each variable has an abstract setter for a concrete subclass to implement, and a getter
 * that returns the matching protected field. As in the other bindings, overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal or
 * bind with this layout's id.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import java.util.Map;

public abstract class FragmentCheckStationCrossBinding extends ViewDataBinding {
  @NonNull
  public final Group groupP;

  @NonNull
  public final Group groupS;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivStandardArrow;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvStandard;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvLabelPackage;

  @NonNull
  public final TextView tvLabelStandard;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vPackageBg;

  @NonNull
  public final View vStandardBg;

  @Bindable
  protected Map<String, Object> mParam;

  @Bindable
  protected CheckCrossViewModel mVm;

  @Bindable
  protected CheckMeatFragment.TouchHandler mHandler;

  @Bindable
  protected String mHost;

  /**
   * Because this is an ObservableBoolean, its value can change without setLoading being called
   * again. getLoading returns the holder, not the boolean itself.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  /**
   * This is a primitive int, so getType returns 0 until setType is called, never null.
   */
  @Bindable
  protected int mType;

  /**
   * A subclass must pass the views in exactly this order: two Groups, two ImageViews, two
   * RecyclerViews, the swipe layout, three TextViews and two plain Views. Java types catch only
   * some swaps, because views in the same group share a type.
   */
  protected FragmentCheckStationCrossBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupP, Group groupS, ImageView ivSort, ImageView ivStandardArrow,
      RecyclerView rvPackage, RecyclerView rvStandard, MSwipeRefreshLayout swipe,
      TextView tvLabelPackage, TextView tvLabelStandard, TextView tvSort, View vPackageBg,
      View vStandardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupP = groupP;
    this.groupS = groupS;
    this.ivSort = ivSort;
    this.ivStandardArrow = ivStandardArrow;
    this.rvPackage = rvPackage;
    this.rvStandard = rvStandard;
    this.swipe = swipe;
    this.tvLabelPackage = tvLabelPackage;
    this.tvLabelStandard = tvLabelStandard;
    this.tvSort = tvSort;
    this.vPackageBg = vPackageBg;
    this.vStandardBg = vStandardBg;
  }

  /**
   * Abstract, so the concrete binding decides how a new map is stored. The map's values are typed
   * Object, so any reader must cast them.
   */
  public abstract void setParam(@Nullable Map<String, Object> param);

  @Nullable
  public Map<String, Object> getParam() {
    return mParam;
  }

  public abstract void setVm(@Nullable CheckCrossViewModel vm);

  @Nullable
  public CheckCrossViewModel getVm() {
    return mVm;
  }

  public abstract void setHandler(@Nullable CheckMeatFragment.TouchHandler handler);

  @Nullable
  public CheckMeatFragment.TouchHandler getHandler() {
    return mHandler;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  public abstract void setLoading(@Nullable ObservableBoolean Loading);

  @Nullable
  public ObservableBoolean getLoading() {
    return mLoading;
  }

  /**
   * Takes a primitive, so unlike the other setters it cannot be cleared with null.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static FragmentCheckStationCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationCrossBinding>inflateInternal(inflater, R.layout.fragment_check_station_cross, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckStationCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationCrossBinding>inflateInternal(inflater, R.layout.fragment_check_station_cross, null, false, component);
  }

  public static FragmentCheckStationCrossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckStationCrossBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to belong to fragment_check_station_cross, since the lookup uses
    // that layout id.
    return (FragmentCheckStationCrossBinding)bind(component, view, R.layout.fragment_check_station_cross);
  }
}
