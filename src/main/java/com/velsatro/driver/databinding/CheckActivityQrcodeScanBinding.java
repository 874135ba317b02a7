/*
 * Holds typed references to the views of the check_activity_qrcode_scan layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The overloads
 * that take no component fetch DataBindingUtil's default component and forward to the overloads
 * that take an Object component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.check_activity_qrcode_scan. CheckActivityQrcodeScanBindingImpl resolves each view and
 * passes it to the protected constructor, which stores it in a public final field. Callers read
 * views through those fields once a factory has returned.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

/**
 * The class is abstract, so the factories hand back the concrete
 * CheckActivityQrcodeScanBindingImpl. Every field is final and set once in the constructor, so a
 * view reference stays the same for the life of the binding.
 */
public abstract class CheckActivityQrcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout linearBatch;

  @NonNull
  public final RelativeLayout linearBatchCheck;

  @NonNull
  public final RelativeLayout linearBatchInit;

  @NonNull
  public final RelativeLayout linearCheck;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final LinearLayout linearExcess;

  @NonNull
  public final LinearLayout linearInitial;

  @NonNull
  public final LinearLayout linearKeyBoard;

  @NonNull
  public final LinearLayout linearNoSort;

  @NonNull
  public final LinearLayout llWaybillSeq;

  @NonNull
  public final FrameLayout scanview;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchCheckCount;

  @NonNull
  public final TextView tvBatchGoodsName;

  @NonNull
  public final TextView tvBatchInitCount;

  @NonNull
  public final TextView tvBatchInitGoodsName;

  @NonNull
  public final TextView tvCheckLabel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvWaybillSeq;

  /**
   * Parameter order must match the argument order in CheckActivityQrcodeScanBindingImpl, which
   * passes bindings[2] for ivBack, bindings[21] for ivBatch and bindings[23] for ivFlashlight.
   * Swapping two parameters of the same type would still compile but would wire the wrong views to
   * the fields.
   */
  protected CheckActivityQrcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivBatch, ImageView ivFlashlight, LinearLayout linearBatch, RelativeLayout linearBatchCheck, RelativeLayout linearBatchInit, RelativeLayout linearCheck, LinearLayout linearError, LinearLayout linearExcess, LinearLayout linearInitial, LinearLayout linearKeyBoard, LinearLayout linearNoSort, LinearLayout llWaybillSeq, FrameLayout scanview, TextView tvBatch, TextView tvBatchCheckCount, TextView tvBatchGoodsName, TextView tvBatchInitCount, TextView tvBatchInitGoodsName, TextView tvCheckLabel, TextView tvCustomer, TextView tvGoodsName, TextView tvWaybillSeq) {
    // _localFieldCount tells the base class how many observable local fields to track. The Impl
    // passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBatch = ivBatch;
    this.ivFlashlight = ivFlashlight;
    this.linearBatch = linearBatch;
    this.linearBatchCheck = linearBatchCheck;
    this.linearBatchInit = linearBatchInit;
    this.linearCheck = linearCheck;
    this.linearError = linearError;
    this.linearExcess = linearExcess;
    this.linearInitial = linearInitial;
    this.linearKeyBoard = linearKeyBoard;
    this.linearNoSort = linearNoSort;
    this.llWaybillSeq = llWaybillSeq;
    this.scanview = scanview;
    this.tvBatch = tvBatch;
    this.tvBatchCheckCount = tvBatchCheckCount;
    this.tvBatchGoodsName = tvBatchGoodsName;
    this.tvBatchInitCount = tvBatchInitCount;
    this.tvBatchInitGoodsName = tvBatchInitGoodsName;
    this.tvCheckLabel = tvCheckLabel;
    this.tvCustomer = tvCustomer;
    this.tvGoodsName = tvGoodsName;
    this.tvWaybillSeq = tvWaybillSeq;
  }

  @NonNull
  public static CheckActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_qrcode_scan, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it as this type.
    return ViewDataBinding.<CheckActivityQrcodeScanBinding>inflateInternal(inflater, R.layout.check_activity_qrcode_scan, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and forwards to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_qrcode_scan, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to any parent. The caller
    // must add binding.getRoot() to the view hierarchy itself.
    return ViewDataBinding.<CheckActivityQrcodeScanBinding>inflateInternal(inflater, R.layout.check_activity_qrcode_scan, null, false, component);
  }

  public static CheckActivityQrcodeScanBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CheckActivityQrcodeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated. The cast holds only
    // when the view was inflated from check_activity_qrcode_scan.
    return (CheckActivityQrcodeScanBinding)bind(component, view, R.layout.check_activity_qrcode_scan);
  }
}
