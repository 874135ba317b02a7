/*
 * Gives typed, final access to the five views of deliver_activity_external_adjust: a commit text,
 * a count container, a title view, a goods list and a count text. It also offers static factories
 * to inflate the layout or bind an existing view of it. A subclass finds the views and supplies
 * them to the constructor. All inflate overloads end in inflateInternal with this layout id, and
 * both bind overloads end in the library's bind with the same id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

/**
 * It is abstract so that a concrete subclass tied to the layout can look up the five views and
 * pass them to the constructor.
 */
public abstract class DeliverActivityExternalAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExternalAdjustCommit;

  @NonNull
  public final FrameLayout flExternalAdjustCountLayout;

  @NonNull
  public final TitleView flExternalAdjustTitleLayout;

  @NonNull
  public final RecyclerView rvExternalAdjustGoods;

  @NonNull
  public final TextView tvExternalAdjustCount;

  /**
   * Each view argument must belong to this layout's inflated tree; _localFieldCount is passed
   * unchanged to the base class, which uses it to size its observed-field tracking.
   */
  protected DeliverActivityExternalAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnExternalAdjustCommit,
      FrameLayout flExternalAdjustCountLayout, TitleView flExternalAdjustTitleLayout,
      RecyclerView rvExternalAdjustGoods, TextView tvExternalAdjustCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExternalAdjustCommit = btnExternalAdjustCommit;
    this.flExternalAdjustCountLayout = flExternalAdjustCountLayout;
    this.flExternalAdjustTitleLayout = flExternalAdjustTitleLayout;
    this.rvExternalAdjustGoods = rvExternalAdjustGoods;
    this.tvExternalAdjustCount = tvExternalAdjustCount;
  }

  @NonNull
  public static DeliverActivityExternalAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityExternalAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the matching binding cast to this type.
    return ViewDataBinding.<DeliverActivityExternalAdjustBinding>inflateInternal(inflater, R.layout.deliver_activity_external_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityExternalAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityExternalAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach produce a detached view that the caller places itself.
    return ViewDataBinding.<DeliverActivityExternalAdjustBinding>inflateInternal(inflater, R.layout.deliver_activity_external_adjust, null, false, component);
  }

  public static DeliverActivityExternalAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityExternalAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the library's bind resolves the binding by layout
    // id and the result is cast.
    return (DeliverActivityExternalAdjustBinding)bind(component, view, R.layout.deliver_activity_external_adjust);
  }
}
