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
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckOwnTakeViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class ActivityCheckOwnTakeBinding extends ViewDataBinding {
  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected CheckOwnTakeViewModel mVm;

  @Bindable
  protected String mHost;

  @Bindable
  protected OwnTakeParam mParam;

  protected ActivityCheckOwnTakeBinding(Object _bindingComponent, View _root, int _localFieldCount, MSwipeRefreshLayout swipeContainer, TabLayout tab, ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  public abstract void setVm(@Nullable CheckOwnTakeViewModel vm);

  @Nullable
  public CheckOwnTakeViewModel getVm() {
    return mVm;
  }

  public abstract void setHost(@Nullable String host);

  @Nullable
  public String getHost() {
    return mHost;
  }

  public abstract void setParam(@Nullable OwnTakeParam param);

  @Nullable
  public OwnTakeParam getParam() {
    return mParam;
  }

  @NonNull
  public static ActivityCheckOwnTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_own_take, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckOwnTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOwnTakeBinding>inflateInternal(inflater, R.layout.activity_check_own_take, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckOwnTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_check_own_take, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCheckOwnTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOwnTakeBinding>inflateInternal(inflater, R.layout.activity_check_own_take, null, false, component);
  }

  public static ActivityCheckOwnTakeBinding bind(@NonNull View view) {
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
  public static ActivityCheckOwnTakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckOwnTakeBinding)bind(component, view, R.layout.activity_check_own_take);
  }
}
