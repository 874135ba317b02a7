/*
 * Holds the delivering-waybill fragment layout's sort button and notice text, plus the binding of
 * an included layout, and provides inflate and bind factories for it. The included layout is
 * exposed as its own DeliverIncludeVprlRvLayoutBinding rather than as a view, so callers reach its
 * inner views through llWaybillDeliveringContent. The constructor links that child to this
 * binding, which lets this binding drive the child's rebinds.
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

public abstract class DeliverFragmentWaybillDeliveringBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeliverChangeSort;

  /**
   * This is a binding, not a View. The included layout's views are reached through its own fields.
   */
  @NonNull
  public final DeliverIncludeVprlRvLayoutBinding llWaybillDeliveringContent;

  @NonNull
  public final TextView tvWaybillListNotify;

  /**
   * The subclass passes 1 for _localFieldCount, giving one slot for watching the included binding.
   */
  protected DeliverFragmentWaybillDeliveringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDeliverChangeSort,
      DeliverIncludeVprlRvLayoutBinding llWaybillDeliveringContent, TextView tvWaybillListNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeliverChangeSort = btnDeliverChangeSort;
    this.llWaybillDeliveringContent = llWaybillDeliveringContent;
    // Registers the child as contained, so its pending bindings run as part of this binding's pass
    // instead of on their own schedule.
    setContainedBinding(this.llWaybillDeliveringContent);
    this.tvWaybillListNotify = tvWaybillListNotify;
  }

  @NonNull
  public static DeliverFragmentWaybillDeliveringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentWaybillDeliveringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. inflateInternal inflates the layout and returns the binding tied to the
    // new root.
    return ViewDataBinding.<DeliverFragmentWaybillDeliveringBinding>inflateInternal(inflater, R.layout.deliver_fragment_waybill_delivering, root, attachToRoot, component);
  }

  /**
   * Reaches the overload that passes a null parent and false, so the caller must attach the
   * returned root.
   */
  @NonNull
  public static DeliverFragmentWaybillDeliveringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentWaybillDeliveringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverFragmentWaybillDeliveringBinding>inflateInternal(inflater, R.layout.deliver_fragment_waybill_delivering, null, false, component);
  }

  /**
   * Wraps an existing root of this layout using the default component.
   */
  public static DeliverFragmentWaybillDeliveringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverFragmentWaybillDeliveringBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverFragmentWaybillDeliveringBinding)bind(component, view, R.layout.deliver_fragment_waybill_delivering);
  }
}
