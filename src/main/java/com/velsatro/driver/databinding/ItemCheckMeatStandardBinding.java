/*
 * Binds the item_check_meat_standard layout to one CheckStationMeatListResult.StandardListBean and
 * exposes the layout's divider view and two TextViews. The bean sits in the @Bindable field mItem
 * and is written only through the abstract setItem; the subclass's setItem also schedules the
 * views to be refreshed. getItem returns whatever was last set, or null before any set. Instances
 * come from the inflate overloads or from bind on an existing view. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent().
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;

public abstract class ItemCheckMeatStandardBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStandardAmount;

  @NonNull
  public final TextView tvStandardName;

  /**
   * Protected so that only setItem writes it. Assigning it directly would skip marking the binding
   * dirty, and the TextViews would keep their old text.
   */
  @Bindable
  protected CheckStationMeatListResult.StandardListBean mItem;

  protected ItemCheckMeatStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvStandardAmount, TextView tvStandardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardName = tvStandardName;
  }

  /**
   * Implementations must store the bean and request a rebind; a null item is accepted.
   */
  public abstract void setItem(@Nullable CheckStationMeatListResult.StandardListBean item);

  @Nullable
  public CheckStationMeatListResult.StandardListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckMeatStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckMeatStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_check_meat_standard and returns the binding for its root; attachToRoot matters
    // only when root is non-null.
    return ViewDataBinding.<ItemCheckMeatStandardBinding>inflateInternal(inflater, R.layout.item_check_meat_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckMeatStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckMeatStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is returned unattached and the caller adds it to a
    // container.
    return ViewDataBinding.<ItemCheckMeatStandardBinding>inflateInternal(inflater, R.layout.item_check_meat_standard, null, false, component);
  }

  public static ItemCheckMeatStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckMeatStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of item_check_meat_standard, the layout id given
    // here.
    return (ItemCheckMeatStandardBinding)bind(component, view, R.layout.item_check_meat_standard);
  }
}
