/*
 * Exposes the finished-waybill fragment layout, which is reached only through the binding of one
 * included layout, and provides inflate and bind factories for it. Every inflate path reaches
 * inflateInternal with R.layout.deliver_fragment_waybill_done, and both bind paths wrap an
 * existing root. The constructor stores the child binding and marks it as contained, so this
 * binding controls when the child rebinds.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class DeliverFragmentWaybillDoneBinding extends ViewDataBinding {
  /**
   * Callers reach the included layout's views through this binding's own fields.
   */
  @NonNull
  public final DeliverIncludeVprlRvLayoutBinding llWaybillDoneContent;

  protected DeliverFragmentWaybillDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeliverIncludeVprlRvLayoutBinding llWaybillDoneContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWaybillDoneContent = llWaybillDoneContent;
    // Without this link, the child would schedule its rebinds by itself instead of through this
    // binding.
    setContainedBinding(this.llWaybillDoneContent);
  }

  @NonNull
  public static DeliverFragmentWaybillDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentWaybillDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. The component is passed on as given to inflateInternal.
    return ViewDataBinding.<DeliverFragmentWaybillDoneBinding>inflateInternal(inflater, R.layout.deliver_fragment_waybill_done, root, attachToRoot, component);
  }

  /**
   * Returns an unattached root, which the caller must add to a hierarchy.
   */
  @NonNull
  public static DeliverFragmentWaybillDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentWaybillDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverFragmentWaybillDoneBinding>inflateInternal(inflater, R.layout.deliver_fragment_waybill_done, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout using the default component.
   */
  public static DeliverFragmentWaybillDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverFragmentWaybillDoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverFragmentWaybillDoneBinding)bind(component, view, R.layout.deliver_fragment_waybill_done);
  }
}
