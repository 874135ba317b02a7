/*
 * Declares the row binding for one company in the vegetable check list. It holds the five views
 * the row layout exposes and the bindable company value, and a subclass supplies setCompany and
 * the binding pass. Every static inflate and bind helper resolves to item_check_vegetables, and
 * the overloads without a component pass DataBindingUtil's default component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;

public abstract class ItemCheckVegetablesBinding extends ViewDataBinding {
  /**
   * Company shown by the row; getCompany returns whatever was last stored, null included.
   */
  @Bindable
  protected CheckStationVegetableListResult.CompanyListBean mCompany;

  public final Group groupStoreInfo;

  public final LinearLayout llItemsContainer;

  public final TextView tvNo;

  public final TextView tvStoreInfo;

  public final View vBgStoreInfo;

  /**
   * The subclass looks the views up and hands them in; because they are final, they stay fixed for
   * the life of the binding.
   */
  protected ItemCheckVegetablesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupStoreInfo, LinearLayout llItemsContainer, TextView tvNo, TextView tvStoreInfo,
      View vBgStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupStoreInfo = groupStoreInfo;
    this.llItemsContainer = llItemsContainer;
    this.tvNo = tvNo;
    this.tvStoreInfo = tvStoreInfo;
    this.vBgStoreInfo = vBgStoreInfo;
  }

  public abstract void setCompany(CheckStationVegetableListResult.CompanyListBean company);

  public CheckStationVegetableListResult.CompanyListBean getCompany() {
    return mCompany;
  }

  /**
   * Inflates a new row and returns its binding; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemCheckVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckVegetablesBinding>inflateInternal(inflater, R.layout.item_check_vegetables, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckVegetablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row stays detached until a caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static ItemCheckVegetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckVegetablesBinding>inflateInternal(inflater, R.layout.item_check_vegetables, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout; a view already tied to a binding of another
   * type fails the cast.
   */
  public static ItemCheckVegetablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckVegetablesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckVegetablesBinding)bind(component, view, R.layout.item_check_vegetables);
  }
}
