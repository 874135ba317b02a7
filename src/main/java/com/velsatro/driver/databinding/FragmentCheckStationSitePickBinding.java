/*
 * Declares the binding for the fragment_check_station_site_pick layout, which exposes one
 * RecyclerView and no bindable variables. The static inflate overloads build a fresh view tree for
 * that layout, either under a given parent or with none. The bind overloads attach to an existing
 * root view. Each overload without a component uses DataBindingUtil's default one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCheckStationSitePickBinding extends ViewDataBinding {
  /**
   * The only view reference kept, so code that fills the list reaches it here.
   */
  @NonNull
  public final RecyclerView rv;

  protected FragmentCheckStationSitePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    // _localFieldCount is 0 from the subclass, since nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class the base returns.
    return ViewDataBinding.<FragmentCheckStationSitePickBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_site_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckStationSitePickBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_site_pick, null, false, component);
  }

  /**
   * view must be the root of this layout.
   */
  public static FragmentCheckStationSitePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckStationSitePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckStationSitePickBinding)bind(component, view, com.velsatro.driver.R.layout.fragment_check_station_site_pick);
  }
}
