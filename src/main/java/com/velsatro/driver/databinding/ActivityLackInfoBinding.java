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

public abstract class ActivityLackInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLackStore;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityLackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLackStore, VpSwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLackStore = rvLackStore;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityLackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_lack_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLackInfoBinding>inflateInternal(inflater, R.layout.activity_lack_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_lack_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLackInfoBinding>inflateInternal(inflater, R.layout.activity_lack_info, null, false, component);
  }

  public static ActivityLackInfoBinding bind(@NonNull View view) {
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
  public static ActivityLackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLackInfoBinding)bind(component, view, R.layout.activity_lack_info);
  }
}
