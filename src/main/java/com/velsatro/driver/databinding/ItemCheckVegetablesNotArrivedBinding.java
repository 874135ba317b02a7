/*
 * Declares the row binding for one not-arrived vegetable goods entry. It holds a divider, an
 * amount text and a name text plus the bindable entry, and leaves setItem to the subclass that
 * performs the binding. Every inflate and bind helper targets item_check_vegetables_not_arrived,
 * and the overloads without a component use DataBindingUtil's default component.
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult;

public abstract class ItemCheckVegetablesNotArrivedBinding extends ViewDataBinding {
  /**
   * Entry shown by the row; getItem returns whatever was last stored, null included.
   */
  @Bindable
  protected CheckStationVegetableListNotArrivedResult.GoodsListBean mItem;

  public final View line;

  public final TextView tvStandardAmount;

  public final TextView tvStandardName;

  /**
   * The subclass looks the views up once and passes them in; because they are final, they are
   * fixed for the binding's lifetime.
   */
  protected ItemCheckVegetablesNotArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvStandardAmount, TextView tvStandardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardName = tvStandardName;
  }

  public abstract void setItem(CheckStationVegetableListNotArrivedResult.GoodsListBean item);

  public CheckStationVegetableListNotArrivedResult.GoodsListBean getItem() {
    return mItem;
  }

  /**
   * Inflates a fresh row under root and returns its binding; the row is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemCheckVegetablesNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckVegetablesNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckVegetablesNotArrivedBinding>inflateInternal(inflater, R.layout.item_check_vegetables_not_arrived, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckVegetablesNotArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the row is inflated detached, so it gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ItemCheckVegetablesNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckVegetablesNotArrivedBinding>inflateInternal(inflater, R.layout.item_check_vegetables_not_arrived, null, false, component);
  }

  public static ItemCheckVegetablesNotArrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from this layout; a view tied to a binding of another
   * type fails the cast.
   */
  @Deprecated
  public static ItemCheckVegetablesNotArrivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCheckVegetablesNotArrivedBinding)bind(component, view, R.layout.item_check_vegetables_not_arrived);
  }
}
