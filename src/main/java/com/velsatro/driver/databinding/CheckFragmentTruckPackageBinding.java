package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class CheckFragmentTruckPackageBinding extends ViewDataBinding {
  @NonNull
  public final DeliverIncludeVprlRvLayoutBinding llTruckLayout;

  protected CheckFragmentTruckPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, DeliverIncludeVprlRvLayoutBinding llTruckLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTruckLayout = llTruckLayout;
    setContainedBinding(this.llTruckLayout);
  }

  @NonNull
  public static CheckFragmentTruckPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_fragment_truck_package, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckFragmentTruckPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckFragmentTruckPackageBinding>inflateInternal(inflater, R.layout.check_fragment_truck_package, root, attachToRoot, component);
  }

  @NonNull
  public static CheckFragmentTruckPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_fragment_truck_package, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckFragmentTruckPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckFragmentTruckPackageBinding>inflateInternal(inflater, R.layout.check_fragment_truck_package, null, false, component);
  }

  public static CheckFragmentTruckPackageBinding bind(@NonNull View view) {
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
  public static CheckFragmentTruckPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckFragmentTruckPackageBinding)bind(component, view, R.layout.check_fragment_truck_package);
  }
}
