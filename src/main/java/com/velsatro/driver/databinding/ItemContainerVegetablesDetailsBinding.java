/*
 * Declares the binding for one goods line inside a container of the vegetable list. It exposes a
 * divider and three text views, for amount, name and number, along with the bindable goods entry.
 * The subclass implements setDetails and the binding pass. The static helpers inflate or bind
 * item_container_vegetables_details, using DataBindingUtil's default component when none is given.
 */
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;

public abstract class ItemContainerVegetablesDetailsBinding extends ViewDataBinding {
  /**
   * Goods entry for this line; getDetails returns it as last stored, possibly null.
   */
  @Bindable
  protected CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean mDetails;

  public final View line;

  public final TextView tvAmount;

  public final TextView tvName;

  public final TextView tvNo;

  /**
   * The subclass passes the views in the order divider, amount, name, number, and they stay fixed
   * afterwards.
   */
  protected ItemContainerVegetablesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvAmount, TextView tvName, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  public abstract void setDetails(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean details);

  public CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean getDetails(
      ) {
    return mDetails;
  }

  /**
   * Inflates a new line and returns its binding; attachToRoot decides whether the view is added to
   * root right away.
   */
  @NonNull
  public static ItemContainerVegetablesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContainerVegetablesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerVegetablesDetailsBinding>inflateInternal(inflater, R.layout.item_container_vegetables_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerVegetablesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the line stays detached until a caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static ItemContainerVegetablesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContainerVegetablesDetailsBinding>inflateInternal(inflater, R.layout.item_container_vegetables_details, null, false, component);
  }

  public static ItemContainerVegetablesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout; a view tied to another binding type fails
   * the cast.
   */
  @Deprecated
  public static ItemContainerVegetablesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemContainerVegetablesDetailsBinding)bind(component, view, R.layout.item_container_vegetables_details);
  }
}
