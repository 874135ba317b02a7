/*
 * Binds the item_check_meat_pack layout and exposes its four TextViews as public final fields. It
 * declares no data variable, so this binding never writes their text. An instance comes from one
 * of the inflate overloads, which build a new view tree, or from bind, which wraps a view already
 * inflated from this layout. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). ItemCheckMeatPackBindingImpl finds the views and passes
 * them to the protected constructor.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemCheckMeatPackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContainerCode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Takes views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass passes 0 because it observes no fields.
   */
  protected ItemCheckMeatPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvContainerCode, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvContainerCode = tvContainerCode;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCheckMeatPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckMeatPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; as with LayoutInflater, attachToRoot only has
    // an effect when root is non-null.
    return ViewDataBinding.<ItemCheckMeatPackBinding>inflateInternal(inflater, R.layout.item_check_meat_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckMeatPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckMeatPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply and the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<ItemCheckMeatPackBinding>inflateInternal(inflater, R.layout.item_check_meat_pack, null, false, component);
  }

  public static ItemCheckMeatPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckMeatPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of item_check_meat_pack, the layout id passed
    // along here.
    return (ItemCheckMeatPackBinding)bind(component, view, R.layout.item_check_meat_pack);
  }
}
