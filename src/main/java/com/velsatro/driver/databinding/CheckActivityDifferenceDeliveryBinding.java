/*
 * Holds typed references to the six views of the check_activity_difference_delivery layout and
 * offers static factories that produce them. Callers either inflate the layout through an inflate
 * overload or attach to an already inflated view with bind. Both routes end in a ViewDataBinding
 * call with this layout id, and a concrete subclass fills the final fields from the views it
 * finds. Each overload without a component argument forwards to a deprecated one, passing
 * DataBindingUtil's default component, so every path meets in two library calls.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class CheckActivityDifferenceDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnCheckDiffDeliveryCommit;

  @NonNull
  public final RecyclerView rvCheckDiffDelivery;

  @NonNull
  public final MSwipeRefreshLayout srlCheckDiffDelivery;

  @NonNull
  public final TitleBarView titlebarCheckDiffDelivery;

  @NonNull
  public final TextView tvCheckDiffDeliverySelectedAll;

  @NonNull
  public final TextView tvCheckDiffDeliverySelectedCount;

  /**
   * Each view reference is set exactly once here, so the same instances serve for the binding's
   * whole life. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected CheckActivityDifferenceDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnCheckDiffDeliveryCommit,
      RecyclerView rvCheckDiffDelivery, MSwipeRefreshLayout srlCheckDiffDelivery,
      TitleBarView titlebarCheckDiffDelivery, TextView tvCheckDiffDeliverySelectedAll,
      TextView tvCheckDiffDeliverySelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckDiffDeliveryCommit = btnCheckDiffDeliveryCommit;
    this.rvCheckDiffDelivery = rvCheckDiffDelivery;
    this.srlCheckDiffDelivery = srlCheckDiffDelivery;
    this.titlebarCheckDiffDelivery = titlebarCheckDiffDelivery;
    this.tvCheckDiffDeliverySelectedAll = tvCheckDiffDeliverySelectedAll;
    this.tvCheckDiffDeliverySelectedCount = tvCheckDiffDeliverySelectedCount;
  }

  @NonNull
  public static CheckActivityDifferenceDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, so both single-inflater
    // entry points end in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout attributes are not resolved
    // against any container; use the three-argument overload when the parent is known.
    return ViewDataBinding.<CheckActivityDifferenceDeliveryBinding>inflateInternal(inflater, R.layout.check_activity_difference_delivery, null, false, component);
  }

  @NonNull
  public static CheckActivityDifferenceDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityDifferenceDeliveryBinding>inflateInternal(inflater, R.layout.check_activity_difference_delivery, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static CheckActivityDifferenceDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityDifferenceDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so the view passed in has to come from
    // check_activity_difference_delivery for the cast to hold.
    return (CheckActivityDifferenceDeliveryBinding)bind(component, view, R.layout.check_activity_difference_delivery);
  }
}
