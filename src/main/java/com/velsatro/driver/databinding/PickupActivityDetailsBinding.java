/*
 * Exposes ten views of the pickup_activity_details layout as final fields: a confirm Button, an
 * MSwipeRefreshLayout, a check-all ImageView, a bottom RelativeLayout, a RecyclerView, a
 * TitleBarView and four TextViews. The protected constructor stores the views that ViewDataBinding
 * finds when it creates the concrete binding through the static inflate or bind methods. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. The fields and constructor parameters must stay aligned with the ids in the
 * layout.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class PickupActivityDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor and is declared non-null, so
   * callers can use it without null checks after binding.
   */
  @NonNull
  public final Button btnAffirm;

  @NonNull
  public final MSwipeRefreshLayout freshLayout;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final RelativeLayout llBottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOtherDay;

  @NonNull
  public final TextView tvTermination;

  /**
   * Views are stored in parameter order with no checks beyond their types. Note that
   * llBottomContainer is typed as a RelativeLayout, so the layout's view with that id must be one.
   */
  protected PickupActivityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAffirm, MSwipeRefreshLayout freshLayout, ImageView ivCheckAll,
      RelativeLayout llBottomContainer, RecyclerView recyclerView, TitleBarView titleBar,
      TextView tvAll, TextView tvCustomerName, TextView tvOtherDay, TextView tvTermination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAffirm = btnAffirm;
    this.freshLayout = freshLayout;
    this.ivCheckAll = ivCheckAll;
    this.llBottomContainer = llBottomContainer;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvCustomerName = tvCustomerName;
    this.tvOtherDay = tvOtherDay;
    this.tvTermination = tvTermination;
  }

  /**
   * attachToRoot true adds the inflated screen to root; false uses root only to build layout
   * parameters.
   */
  @NonNull
  public static PickupActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.pickup_activity_details and returns the binding attached to
   * its root view.
   */
  @NonNull
  @Deprecated
  public static PickupActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickupActivityDetailsBinding>inflateInternal(inflater, R.layout.pickup_activity_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's layout_
   * attributes, for example when the result is passed straight to setContentView.
   */
  @NonNull
  public static PickupActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PickupActivityDetailsBinding>inflateInternal(inflater, R.layout.pickup_activity_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated pickup_activity_details layout for the cast below to
   * yield this type.
   */
  public static PickupActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind resolves the binding from the layout id, and the cast narrows the result.
   */
  @Deprecated
  public static PickupActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PickupActivityDetailsBinding)bind(component, view, R.layout.pickup_activity_details);
  }
}
