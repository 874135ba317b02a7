package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;

public abstract class ItemCheckMeatNotArrivedBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStandardAmount;

  @NonNull
  public final TextView tvStandardName;

  @Bindable
  protected CheckStationMeatListNotArrivedResult.GoodsListBean mItem;

  protected ItemCheckMeatNotArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvStandardAmount, TextView tvStandardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardName = tvStandardName;
  }

  public abstract void setItem(@Nullable CheckStationMeatListNotArrivedResult.GoodsListBean item);

  @Nullable
  public CheckStationMeatListNotArrivedResult.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCheckMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCheckMeatNotArrivedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_meat_not_arrived, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCheckMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCheckMeatNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCheckMeatNotArrivedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_meat_not_arrived, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCheckMeatNotArrivedBinding bind(@NonNull View view) {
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
  public static ItemCheckMeatNotArrivedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCheckMeatNotArrivedBinding)bind(bindingComponent, view, R.layout.item_check_meat_not_arrived);
  }
}
