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
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliverActivitySupplierCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSupplierCheck;

  @NonNull
  public final MSwipeRefreshLayout srlSupplierCheck;

  @NonNull
  public final TitleBarView titleSupplierCheck;

  protected DeliverActivitySupplierCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSupplierCheck, MSwipeRefreshLayout srlSupplierCheck, TitleBarView titleSupplierCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSupplierCheck = rvSupplierCheck;
    this.srlSupplierCheck = srlSupplierCheck;
    this.titleSupplierCheck = titleSupplierCheck;
  }

  @NonNull
  public static DeliverActivitySupplierCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_supplier_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivitySupplierCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivitySupplierCheckBinding>inflateInternal(inflater, R.layout.deliver_activity_supplier_check, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivitySupplierCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_supplier_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivitySupplierCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivitySupplierCheckBinding>inflateInternal(inflater, R.layout.deliver_activity_supplier_check, null, false, component);
  }

  public static DeliverActivitySupplierCheckBinding bind(@NonNull View view) {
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
  public static DeliverActivitySupplierCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivitySupplierCheckBinding)bind(component, view, R.layout.deliver_activity_supplier_check);
  }
}
