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

public abstract class IncludeVprlRvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VpSwipeRefreshLayout rlLayoutCommon;

  @NonNull
  public final RecyclerView rvLayoutCommon;

  protected IncludeVprlRvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, VpSwipeRefreshLayout rlLayoutCommon, RecyclerView rvLayoutCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLayoutCommon = rlLayoutCommon;
    this.rvLayoutCommon = rvLayoutCommon;
  }

  @NonNull
  public static IncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_vprl_rv_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeVprlRvLayoutBinding>inflateInternal(inflater, R.layout.include_vprl_rv_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_vprl_rv_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeVprlRvLayoutBinding>inflateInternal(inflater, R.layout.include_vprl_rv_layout, null, false, component);
  }

  public static IncludeVprlRvLayoutBinding bind(@NonNull View view) {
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
  public static IncludeVprlRvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeVprlRvLayoutBinding)bind(component, view, R.layout.include_vprl_rv_layout);
  }
}
