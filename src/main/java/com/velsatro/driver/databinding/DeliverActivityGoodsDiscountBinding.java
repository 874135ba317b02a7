/*
 * Gives typed access to the views of the deliver_activity_goods_discount layout. These include a
 * ClickButton, a TitleBarView, an UploadPhotoRecyclerView, two EditTexts and several TextViews.
 * Instances come from the static inflate methods or from bind, and all of these reach
 * ViewDataBinding with R.layout.deliver_activity_goods_discount. A subclass resolves the views and
 * passes them to the constructor, which fixes them in public final fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Abstract so that a concrete subclass can find the views; callers depend only on this type and
 * its fields.
 */
public abstract class DeliverActivityGoodsDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnGoodsDiscountCommit;

  @NonNull
  public final EditText etGoodsDiscountAmountCur;

  @NonNull
  public final EditText etGoodsDiscountDesc;

  @NonNull
  public final UploadPhotoRecyclerView rvGoodsDiscount;

  @NonNull
  public final TitleBarView titlebarGoodsDiscount;

  @NonNull
  public final TextView tvGoodsDiscountAmount;

  @NonNull
  public final TextView tvGoodsDiscountAmountAlready;

  @NonNull
  public final TextView tvGoodsDiscountAmountUnit;

  @NonNull
  public final TextView tvGoodsDiscountReason;

  @NonNull
  public final TextView tvGoodsDiscountWeight;

  @NonNull
  public final TextView tvGoodsDiscountWeightUnit;

  /**
   * The parameter order is alphabetical by field name, and a subclass must match it exactly. For
   * example, the shown subclass passes bindings[11] first because btnGoodsDiscountCommit is the
   * first view parameter. Six TextView parameters sit in a row, so an argument swapped among them
   * still compiles.
   */
  protected DeliverActivityGoodsDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnGoodsDiscountCommit, EditText etGoodsDiscountAmountCur,
      EditText etGoodsDiscountDesc, UploadPhotoRecyclerView rvGoodsDiscount,
      TitleBarView titlebarGoodsDiscount, TextView tvGoodsDiscountAmount,
      TextView tvGoodsDiscountAmountAlready, TextView tvGoodsDiscountAmountUnit,
      TextView tvGoodsDiscountReason, TextView tvGoodsDiscountWeight,
      TextView tvGoodsDiscountWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsDiscountCommit = btnGoodsDiscountCommit;
    this.etGoodsDiscountAmountCur = etGoodsDiscountAmountCur;
    this.etGoodsDiscountDesc = etGoodsDiscountDesc;
    this.rvGoodsDiscount = rvGoodsDiscount;
    this.titlebarGoodsDiscount = titlebarGoodsDiscount;
    this.tvGoodsDiscountAmount = tvGoodsDiscountAmount;
    this.tvGoodsDiscountAmountAlready = tvGoodsDiscountAmountAlready;
    this.tvGoodsDiscountAmountUnit = tvGoodsDiscountAmountUnit;
    this.tvGoodsDiscountReason = tvGoodsDiscountReason;
    this.tvGoodsDiscountWeight = tvGoodsDiscountWeight;
    this.tvGoodsDiscountWeightUnit = tvGoodsDiscountWeightUnit;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the view is added to root;
   * otherwise root (if given) only supplies layout parameters.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates
    // R.layout.deliver_activity_goods_discount and returns its binding typed as this class.
    return ViewDataBinding.<DeliverActivityGoodsDiscountBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount, root, attachToRoot, component);
  }

  /**
   * Passes through the overload below with a null root and attachToRoot false, so the returned
   * view has no parent.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityGoodsDiscountBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static DeliverActivityGoodsDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityGoodsDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class, and the cast narrows the result to this type.
    return (DeliverActivityGoodsDiscountBinding)bind(component, view, R.layout.deliver_activity_goods_discount);
  }
}
