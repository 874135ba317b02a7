package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ActivityTestScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTestScanCode;

  @NonNull
  public final TextView tvTestScanNotify;

  protected ActivityTestScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTestScanCode, TextView tvTestScanNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTestScanCode = etTestScanCode;
    this.tvTestScanNotify = tvTestScanNotify;
  }

  @NonNull
  public static ActivityTestScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test_scan_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestScanDeviceBinding>inflateInternal(inflater, R.layout.activity_test_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test_scan_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestScanDeviceBinding>inflateInternal(inflater, R.layout.activity_test_scan_device, null, false, component);
  }

  public static ActivityTestScanDeviceBinding bind(@NonNull View view) {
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
  public static ActivityTestScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestScanDeviceBinding)bind(component, view, R.layout.activity_test_scan_device);
  }
}
