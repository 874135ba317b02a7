/*
 * Holds typed references for the site-pick layout: a swipe-refresh container, tabs, an included
 * toolbar and a ViewPager. It also declares three bindable inputs: a view model, a pick parameter
 * and a host string. The factories pass R.layout.activity_check_station_site_pick to
 * ViewDataBinding, which builds the concrete subclass. That subclass implements the abstract
 * setters and decides which views each input affects.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.SitePickParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

@SuppressWarnings("deprecation")
public abstract class ActivityCheckStationSitePickBinding extends ViewDataBinding {

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tab;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Bindable inputs the layout's expressions may read; each one is null until its setter is
   * called.
   */
  @Bindable
  protected CheckStationSitePickViewModel mVm;

  @Bindable
  protected SitePickParam mParam;

  @Bindable
  protected String mHost;

  protected ActivityCheckStationSitePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MSwipeRefreshLayout swipeContainer, TabLayout tab,
      ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.toolbar = toolbar;
    // Makes the toolbar a child of this binding, so its rebind requests pass through this one.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  /**
   * The implementing subclass stores the view model and schedules a rebind; the views update on
   * the next binding pass.
   */
  public abstract void setVm(@Nullable CheckStationSitePickViewModel vm);

  /**
   * Returns the last value passed to setVm, or null.
   */
  @Nullable
  public CheckStationSitePickViewModel getVm() {
    return mVm;
  }

  public abstract void setParam(@Nullable SitePickParam param);

  @Nullable
  public SitePickParam getParam() {
    return mParam;
  }

  /**
   * Host is a plain String; a null value is allowed, as the annotation states.
   */
  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStationSitePickBinding>inflateInternal(inflater, R.layout.activity_check_station_site_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityCheckStationSitePickBinding>inflateInternal(inflater, R.layout.activity_check_station_site_pick, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityCheckStationSitePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationSitePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckStationSitePickBinding)bind(component, view, R.layout.activity_check_station_site_pick);
  }
}
