/*
 * Binds the layout fragment_check_site to typed references: a RecyclerView in lv and a
 * VpSwipeRefreshLayout in swipeContainer. The static inflate overloads inflate this layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the overload that accepts
 * one. A concrete subclass hands over the views through the protected constructor.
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

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout;

public abstract class FragmentCheckSiteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  /**
   * Assigns the views after the base class stores the component, root and local field count. Both
   * fields are final and annotated non-null.
   */
  protected FragmentCheckSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lv, VpSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentCheckSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckSiteBinding>inflateInternal(inflater, R.layout.fragment_check_site, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckSiteBinding>inflateInternal(inflater, R.layout.fragment_check_site, null, false, component);
  }

  /**
   * Relies on the default component; the other overload casts whatever the library bind returns
   * for this layout id.
   */
  public static FragmentCheckSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckSiteBinding)bind(component, view, R.layout.fragment_check_site);
  }
}
