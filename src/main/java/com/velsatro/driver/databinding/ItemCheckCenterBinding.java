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
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

public abstract class ItemCheckCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tvDateBatch;

  @NonNull
  public final TextView tvRouteName;

  @Bindable
  protected CheckingCenterItemVo mItem;

  protected ItemCheckCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView tvDateBatch, TextView tvRouteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.tvDateBatch = tvDateBatch;
    this.tvRouteName = tvRouteName;
  }

  public abstract void setItem(@Nullable CheckingCenterItemVo item);

  @Nullable
  public CheckingCenterItemVo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCheckCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCheckCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_center, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCheckCenterBinding bind(@NonNull View view) {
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
  public static ItemCheckCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemCheckCenterBinding)bind(bindingComponent, view, R.layout.item_check_center);
  }
}
