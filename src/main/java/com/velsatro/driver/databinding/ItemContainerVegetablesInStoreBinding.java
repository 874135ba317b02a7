package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationVegetableAdapter.OnContainerClickListener;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean;

public abstract class ItemContainerVegetablesInStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout llContainerDetails;

  @Bindable
  protected ContainerListBean mContainer;

  @Bindable
  protected OnContainerClickListener mListener;

  protected ItemContainerVegetablesInStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, LinearLayout llContainerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.llContainerDetails = llContainerDetails;
  }

  public abstract void setContainer(@Nullable ContainerListBean container);

  @Nullable
  public ContainerListBean getContainer() {
    return mContainer;
  }

  public abstract void setListener(@Nullable OnContainerClickListener listener);

  @Nullable
  public OnContainerClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemContainerVegetablesInStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_container_vegetables_in_store, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemContainerVegetablesInStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerVegetablesInStoreBinding>inflateInternal(inflater, R.layout.item_container_vegetables_in_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerVegetablesInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_container_vegetables_in_store, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemContainerVegetablesInStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerVegetablesInStoreBinding>inflateInternal(inflater, R.layout.item_container_vegetables_in_store, null, false, component);
  }

  public static ItemContainerVegetablesInStoreBinding bind(@NonNull View view) {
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
  public static ItemContainerVegetablesInStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContainerVegetablesInStoreBinding)bind(component, view, R.layout.item_container_vegetables_in_store);
  }
}
