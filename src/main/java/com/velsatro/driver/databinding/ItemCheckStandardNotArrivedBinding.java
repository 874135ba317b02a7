/*
 * Binds the item_check_standard_not_arrived layout to one
 * CheckStationStandardListNotArrivedResult.GoodsListBean and exposes its divider view and two
 * TextViews. The bean is held in the @Bindable field mItem, which only the subclass's setItem
 * should assign so that the views are refreshed afterwards. getItem returns the value last set, or
 * null. New trees come from the inflate overloads and existing views are wrapped by bind.
 * Overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult;

public abstract class ItemCheckStandardNotArrivedBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStandardAmount;

  @NonNull
  public final TextView tvStandardName;

  /**
   * Protected and set only through setItem, so the binding always knows when it has changed and
   * must redraw.
   */
  @Bindable
  protected CheckStationStandardListNotArrivedResult.GoodsListBean mItem;

  /**
   * Stores the views passed in by the subclass; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemCheckStandardNotArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvStandardAmount, TextView tvStandardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardName = tvStandardName;
  }

  /**
   * Implementations record the bean and request a rebind; null clears the item.
   */
  public abstract void setItem(@Nullable CheckStationStandardListNotArrivedResult.GoodsListBean item);

  @Nullable
  public CheckStationStandardListNotArrivedResult.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckStandardNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckStandardNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_check_standard_not_arrived, attaching the result to root only when root is
    // non-null and attachToRoot is true.
    return ViewDataBinding.<ItemCheckStandardNotArrivedBinding>inflateInternal(inflater, R.layout.item_check_standard_not_arrived, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckStandardNotArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckStandardNotArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view, since no parent is passed.
    return ViewDataBinding.<ItemCheckStandardNotArrivedBinding>inflateInternal(inflater, R.layout.item_check_standard_not_arrived, null, false, component);
  }

  public static ItemCheckStandardNotArrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckStandardNotArrivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of item_check_standard_not_arrived, the
    // layout id passed here.
    return (ItemCheckStandardNotArrivedBinding)bind(component, view, R.layout.item_check_standard_not_arrived);
  }
}
