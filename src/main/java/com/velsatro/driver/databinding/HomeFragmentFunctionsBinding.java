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
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class HomeFragmentFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeFunctionsList;

  @NonNull
  public final MSwipeRefreshLayout srlHomeFunctionsLayout;

  protected HomeFragmentFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHomeFunctionsList, MSwipeRefreshLayout srlHomeFunctionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeFunctionsList = rvHomeFunctionsList;
    this.srlHomeFunctionsLayout = srlHomeFunctionsLayout;
  }

  @NonNull
  public static HomeFragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_functions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFunctionsBinding>inflateInternal(inflater, R.layout.home_fragment_functions, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_functions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFunctionsBinding>inflateInternal(inflater, R.layout.home_fragment_functions, null, false, component);
  }

  public static HomeFragmentFunctionsBinding bind(@NonNull View view) {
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
  public static HomeFragmentFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentFunctionsBinding)bind(component, view, R.layout.home_fragment_functions);
  }
}
