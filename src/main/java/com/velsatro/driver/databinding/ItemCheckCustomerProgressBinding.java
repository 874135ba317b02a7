package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemCheckCustomerProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCheckingProgress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLackInfo;

  @NonNull
  public final TextView tvSortingProgress;

  @NonNull
  public final View vProgressInfo;

  protected ItemCheckCustomerProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCheckingProgress, TextView tvGoodsName, TextView tvLackInfo,
      TextView tvSortingProgress, View vProgressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheckingProgress = tvCheckingProgress;
    this.tvGoodsName = tvGoodsName;
    this.tvLackInfo = tvLackInfo;
    this.tvSortingProgress = tvSortingProgress;
    this.vProgressInfo = vProgressInfo;
  }

  @NonNull
  public static ItemCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent. 
   * Cast Object to DataBindingComponent inside the method.
   * see {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}.
   *
   * @param bindingComponent The Data Binding Component you wish to cast as DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ItemCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCheckCustomerProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_customer_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent. 
   * Cast Object to DataBindingComponent inside the method.
   * see {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}.
   *
   * @param bindingComponent The Data Binding Component you wish to cast as DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ItemCheckCustomerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCheckCustomerProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_customer_progress, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCheckCustomerProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent. 
   * Cast Object to DataBindingComponent inside the method.
   * see {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}.
   *
   * @param bindingComponent The Data Binding Component you wish to cast as DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ItemCheckCustomerProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCheckCustomerProgressBinding)bind(bindingComponent, view, R.layout.item_check_customer_progress);
  }
}
