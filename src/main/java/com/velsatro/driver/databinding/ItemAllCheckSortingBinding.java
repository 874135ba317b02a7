package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;

public abstract class ItemAllCheckSortingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected CheckStationGoodsAllocationResult.ProgressBean mItem;

  protected ItemAllCheckSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvInfo, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable CheckStationGoodsAllocationResult.ProgressBean item);

  @Nullable
  public CheckStationGoodsAllocationResult.ProgressBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAllCheckSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ItemAllCheckSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemAllCheckSortingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_check_sorting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAllCheckSortingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemAllCheckSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemAllCheckSortingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_check_sorting, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAllCheckSortingBinding bind(@NonNull View view) {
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
  public static ItemAllCheckSortingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemAllCheckSortingBinding)bind(bindingComponent, view, R.layout.item_all_check_sorting);
  }
}
