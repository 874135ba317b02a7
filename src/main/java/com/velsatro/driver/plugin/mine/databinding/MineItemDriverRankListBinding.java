/*
 * Holds typed references to the views of the mine_item_driver_rank_list layout: four arrow images
 * and eleven text views, each assigned once in the constructor and final after that. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout, and the bind overloads
 * wrap a view that is already inflated; both return an instance built by the data-binding runtime,
 * so the protected constructor is reached only through a subclass. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the ones that take it.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public abstract class MineItemDriverRankListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAllArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivComplaintArrow;

  @NonNull
  public final ImageView ivLaterArrow;

  @NonNull
  public final TextView tvAllRankDesc;

  @NonNull
  public final TextView tvCarFarRatio;

  @NonNull
  public final TextView tvComplaintCount;

  @NonNull
  public final TextView tvComplaintRankDesc;

  @NonNull
  public final TextView tvComplaintRatio;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeliveryCount;

  @NonNull
  public final TextView tvDeliveryLater;

  @NonNull
  public final TextView tvLaterRankDesc;

  @NonNull
  public final TextView tvLaterRatio;

  @NonNull
  public final TextView tvRankDesc;

  /**
   * The views arrive in alphabetical order of field name, not in layout order. A subclass must
   * pass them in exactly this order, because the runs of same-typed ImageView and TextView
   * parameters would accept swapped arguments without a compile error.
   */
  protected MineItemDriverRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllArrow, ImageView ivArrow, ImageView ivComplaintArrow, ImageView ivLaterArrow,
      TextView tvAllRankDesc, TextView tvCarFarRatio, TextView tvComplaintCount,
      TextView tvComplaintRankDesc, TextView tvComplaintRatio, TextView tvDateTime,
      TextView tvDeliveryCount, TextView tvDeliveryLater, TextView tvLaterRankDesc,
      TextView tvLaterRatio, TextView tvRankDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllArrow = ivAllArrow;
    this.ivArrow = ivArrow;
    this.ivComplaintArrow = ivComplaintArrow;
    this.ivLaterArrow = ivLaterArrow;
    this.tvAllRankDesc = tvAllRankDesc;
    this.tvCarFarRatio = tvCarFarRatio;
    this.tvComplaintCount = tvComplaintCount;
    this.tvComplaintRankDesc = tvComplaintRankDesc;
    this.tvComplaintRatio = tvComplaintRatio;
    this.tvDateTime = tvDateTime;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvDeliveryLater = tvDeliveryLater;
    this.tvLaterRankDesc = tvLaterRankDesc;
    this.tvLaterRatio = tvLaterRatio;
    this.tvRankDesc = tvRankDesc;
  }

  @NonNull
  public static MineItemDriverRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, inflation resolves the root's layout parameters against it.
    // attachToRoot true also adds the new view to that parent. The binding is returned in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDriverRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemDriverRankListBinding>inflateInternal(inflater, R.layout.mine_item_driver_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemDriverRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDriverRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached. Its root layout
    // parameters are not resolved against any parent, and the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<MineItemDriverRankListBinding>inflateInternal(inflater, R.layout.mine_item_driver_rank_list, null, false, component);
  }

  public static MineItemDriverRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemDriverRankListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemDriverRankListBinding)bind(component, view, R.layout.mine_item_driver_rank_list);
  }
}
