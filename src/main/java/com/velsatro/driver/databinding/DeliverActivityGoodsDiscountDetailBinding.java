/*
 * Gives typed access to the views of the deliver_activity_goods_discount_detail layout: a
 * ClickButton, an UploadPhotoRecyclerView, a TitleBarView and eight TextViews. The static inflate
 * methods create the layout and bind wraps an existing one; every route passes
 * R.layout.deliver_activity_goods_discount_detail to ViewDataBinding. The constructor only stores
 * views that a subclass has already found, in public final fields that do not change afterwards.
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
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * Abstract so that a concrete subclass supplies the views; callers read the public fields through
 * this type.
 */
public abstract class DeliverActivityGoodsDiscountDetailBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnGoodsDiscountDetailCancel;

  @NonNull
  public final UploadPhotoRecyclerView rvGoodsDiscountDetail;

  @NonNull
  public final TitleBarView titlebarGoodsDiscountDetail;

  @NonNull
  public final TextView tvGoodsDiscountDetailAmount;

  @NonNull
  public final TextView tvGoodsDiscountDetailAmountAlready;

  @NonNull
  public final TextView tvGoodsDiscountDetailAmountCur;

  @NonNull
  public final TextView tvGoodsDiscountDetailAmountUnit;

  @NonNull
  public final TextView tvGoodsDiscountDetailDesc;

  @NonNull
  public final TextView tvGoodsDiscountDetailReason;

  @NonNull
  public final TextView tvGoodsDiscountDetailWeight;

  @NonNull
  public final TextView tvGoodsDiscountDetailWeightUnit;

  /**
   * The parameters are ordered alphabetically by field name, and any subclass must pass views in
   * this order. The eight TextView parameters are adjacent, so swapping two of them compiles and
   * silently puts views in the wrong fields. _localFieldCount is handed to ViewDataBinding for its
   * field-observer tracking.
   */
  protected DeliverActivityGoodsDiscountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnGoodsDiscountDetailCancel,
      UploadPhotoRecyclerView rvGoodsDiscountDetail, TitleBarView titlebarGoodsDiscountDetail,
      TextView tvGoodsDiscountDetailAmount, TextView tvGoodsDiscountDetailAmountAlready,
      TextView tvGoodsDiscountDetailAmountCur, TextView tvGoodsDiscountDetailAmountUnit,
      TextView tvGoodsDiscountDetailDesc, TextView tvGoodsDiscountDetailReason,
      TextView tvGoodsDiscountDetailWeight, TextView tvGoodsDiscountDetailWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsDiscountDetailCancel = btnGoodsDiscountDetailCancel;
    this.rvGoodsDiscountDetail = rvGoodsDiscountDetail;
    this.titlebarGoodsDiscountDetail = titlebarGoodsDiscountDetail;
    this.tvGoodsDiscountDetailAmount = tvGoodsDiscountDetailAmount;
    this.tvGoodsDiscountDetailAmountAlready = tvGoodsDiscountDetailAmountAlready;
    this.tvGoodsDiscountDetailAmountCur = tvGoodsDiscountDetailAmountCur;
    this.tvGoodsDiscountDetailAmountUnit = tvGoodsDiscountDetailAmountUnit;
    this.tvGoodsDiscountDetailDesc = tvGoodsDiscountDetailDesc;
    this.tvGoodsDiscountDetailReason = tvGoodsDiscountDetailReason;
    this.tvGoodsDiscountDetailWeight = tvGoodsDiscountDetailWeight;
    this.tvGoodsDiscountDetailWeightUnit = tvGoodsDiscountDetailWeightUnit;
  }

  /**
   * Uses the default component. attachToRoot true adds the view to root, while false leaves it
   * detached and uses root (if any) only for layout parameters.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common end point of the inflate overloads. inflateInternal inflates
    // R.layout.deliver_activity_goods_discount_detail and returns the matching binding as this
    // type.
    return ViewDataBinding.<DeliverActivityGoodsDiscountDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount_detail, root, attachToRoot, component);
  }

  /**
   * Goes through the component overload below with a null root and attachToRoot false, so the view
   * comes back with no parent and no parent layout parameters.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityGoodsDiscountDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component, and inflates
   * nothing new.
   */
  public static DeliverActivityGoodsDiscountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityGoodsDiscountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the ViewDataBinding result to
    // this type.
    return (DeliverActivityGoodsDiscountDetailBinding)bind(component, view, R.layout.deliver_activity_goods_discount_detail);
  }
}
