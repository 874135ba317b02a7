/*
 * Holds typed, final references to the nineteen id-bearing views of the
 * delivery_activity_merchant_scan layout. These include a FrameLayout named scanview, keyboard and
 * flashlight rows, and success and error panels. Static factories either inflate that layout or
 * attach to a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the overload that takes one, which calls into
 * ViewDataBinding. The concrete subclass supplies every view once through the protected
 * constructor, so no field changes afterwards.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliveryActivityMerchantScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivKeyBoard;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearFlashlight;

  @NonNull
  public final LinearLayout linearKeyBoard;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final FrameLayout scanview;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvKeyBoard;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvReality;

  @NonNull
  public final TextView tvSku;

  /**
   * The subclass passes views by position, so the order here must match its argument list. Many
   * parameters share a type: four ImageViews, five LinearLayouts and six TextViews. Reordering any
   * of them would compile yet bind, for example, ivFlashlight to the keyboard icon.
   */
  protected DeliveryActivityMerchantScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clError, ConstraintLayout clSuccess, ImageView ivCheck,
      ImageView ivError, ImageView ivFlashlight, ImageView ivKeyBoard, LinearLayout linearBottom,
      LinearLayout linearFlashlight, LinearLayout linearKeyBoard, LinearLayout llError,
      LinearLayout llSuccess, FrameLayout scanview, TitleBarView titleBar, TextView tvBatch,
      TextView tvError, TextView tvKeyBoard, TextView tvPackage, TextView tvReality,
      TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.clSuccess = clSuccess;
    this.ivCheck = ivCheck;
    this.ivError = ivError;
    this.ivFlashlight = ivFlashlight;
    this.ivKeyBoard = ivKeyBoard;
    this.linearBottom = linearBottom;
    this.linearFlashlight = linearFlashlight;
    this.linearKeyBoard = linearKeyBoard;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.scanview = scanview;
    this.titleBar = titleBar;
    this.tvBatch = tvBatch;
    this.tvError = tvError;
    this.tvKeyBoard = tvKeyBoard;
    this.tvPackage = tvPackage;
    this.tvReality = tvReality;
    this.tvSku = tvSku;
  }

  @NonNull
  public static DeliveryActivityMerchantScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: root is null and attachToRoot is false, so the caller must place the
   * returned root view in a parent itself.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantScanBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_scan, null, false, component);
  }

  @NonNull
  public static DeliveryActivityMerchantScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only provides
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantScanBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryActivityMerchantScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view. The cast holds only when ViewDataBinding resolves the view to
   * a binding for delivery_activity_merchant_scan, so passing a view from another layout fails
   * here.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliveryActivityMerchantScanBinding)bind(component, view, R.layout.delivery_activity_merchant_scan);
  }
}
