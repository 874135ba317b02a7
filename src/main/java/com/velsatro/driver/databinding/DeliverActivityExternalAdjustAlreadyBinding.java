/*
 * Exposes final references to the title view and list of deliver_activity_external_adjust_already,
 * with static factories that inflate this layout or bind an already inflated view of it. A
 * subclass locates both views and passes them to the constructor. Every inflate variant ends in
 * inflateInternal with the same layout id, and every bind variant ends in the library's bind with
 * that id. The variants without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

/**
 * It is abstract; the concrete subclass performs the view lookup and passes each view to the
 * constructor.
 */
public abstract class DeliverActivityExternalAdjustAlreadyBinding extends ViewDataBinding {
  @NonNull
  public final TitleView flExternalAdjustAlreadyTitleLayout;

  @NonNull
  public final RecyclerView rvExternalAdjustAlready;

  /**
   * Both views must belong to this layout's tree; _localFieldCount is passed straight to the base
   * class.
   */
  protected DeliverActivityExternalAdjustAlreadyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flExternalAdjustAlreadyTitleLayout,
      RecyclerView rvExternalAdjustAlready) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExternalAdjustAlreadyTitleLayout = flExternalAdjustAlreadyTitleLayout;
    this.rvExternalAdjustAlready = rvExternalAdjustAlready;
  }

  @NonNull
  public static DeliverActivityExternalAdjustAlreadyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and only taking layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityExternalAdjustAlreadyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<DeliverActivityExternalAdjustAlreadyBinding>inflateInternal(inflater, R.layout.deliver_activity_external_adjust_already, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityExternalAdjustAlreadyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityExternalAdjustAlreadyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached view for the caller to place.
    return ViewDataBinding.<DeliverActivityExternalAdjustAlreadyBinding>inflateInternal(inflater, R.layout.deliver_activity_external_adjust_already, null, false, component);
  }

  public static DeliverActivityExternalAdjustAlreadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityExternalAdjustAlreadyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be this layout's root; the binding is picked by the layout id and cast.
    return (DeliverActivityExternalAdjustAlreadyBinding)bind(component, view, R.layout.deliver_activity_external_adjust_already);
  }
}
