/*
 * Binds the item_check_standard layout to one CheckStationStandardListResult.GoodsListBean and
 * exposes a divider view and two TextViews for the standard's name and amount. The bean is kept in
 * the @Bindable field mItem, set through the abstract setItem and read back by getItem, which
 * returns null until something is set. The subclass's setItem also queues a refresh of the views.
 * The inflate overloads create the view tree and bind wraps an existing one; overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;

public abstract class ItemCheckStandardBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStandardAmount;

  @NonNull
  public final TextView tvStandardName;

  /**
   * Only setItem should write this, since it also marks the binding dirty; a direct write would
   * not refresh the views.
   */
  @Bindable
  protected CheckStationStandardListResult.GoodsListBean mItem;

  protected ItemCheckStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvStandardAmount, TextView tvStandardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardName = tvStandardName;
  }

  /**
   * Implementations keep the bean and request a rebind; null is a valid argument.
   */
  public abstract void setItem(@Nullable CheckStationStandardListResult.GoodsListBean item);

  @Nullable
  public CheckStationStandardListResult.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_check_standard; attachToRoot is ignored when root is null.
    return ViewDataBinding.<ItemCheckStandardBinding>inflateInternal(inflater, R.layout.item_check_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<ItemCheckStandardBinding>inflateInternal(inflater, R.layout.item_check_standard, null, false, component);
  }

  public static ItemCheckStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of item_check_standard, because that layout id decides the
    // cast.
    return (ItemCheckStandardBinding)bind(component, view, R.layout.item_check_standard);
  }
}
