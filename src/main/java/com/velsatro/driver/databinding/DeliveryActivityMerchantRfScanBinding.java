/*
 * Holds typed, final references to the sixteen id-bearing views of the
 * delivery_activity_merchant_rf_scan layout. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each inflate or bind overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the overload
 * that takes one, which calls into ViewDataBinding. The concrete subclass hands the views in
 * through the protected constructor, so every field is set exactly once and cannot change
 * afterwards.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliveryActivityMerchantRfScanBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnConfim;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDefaultHint;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvReality;

  @NonNull
  public final TextView tvSku;

  /**
   * The subclass passes views by position, so this parameter order is a contract. Several
   * parameters share a type: two ConstraintLayouts, three LinearLayouts and six TextViews.
   * Swapping two of them would still compile but would wire the wrong view to a field.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected DeliveryActivityMerchantRfScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnConfim, ConstraintLayout clError,
      ConstraintLayout clSuccess, EditText edtCode, ImageView ivCheck, ImageView ivError,
      LinearLayout llDelete, LinearLayout llError, LinearLayout llSuccess, TitleBarView titleBar,
      TextView tvDefaultHint, TextView tvError, TextView tvHelp, TextView tvPackage,
      TextView tvReality, TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.clError = clError;
    this.clSuccess = clSuccess;
    this.edtCode = edtCode;
    this.ivCheck = ivCheck;
    this.ivError = ivError;
    this.llDelete = llDelete;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.titleBar = titleBar;
    this.tvDefaultHint = tvDefaultHint;
    this.tvError = tvError;
    this.tvHelp = tvHelp;
    this.tvPackage = tvPackage;
    this.tvReality = tvReality;
    this.tvSku = tvSku;
  }

  @NonNull
  public static DeliveryActivityMerchantRfScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: root is null and attachToRoot is false, so the caller must add the returned
   * binding's root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantRfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantRfScanBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_rf_scan, null, false, component);
  }

  @NonNull
  public static DeliveryActivityMerchantRfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules. With attachToRoot true the inflated tree is added to root. With
   * false, root only supplies layout parameters, and the returned root view stays unattached.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantRfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantRfScanBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_rf_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryActivityMerchantRfScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The cast holds only when ViewDataBinding resolves the
   * view to a binding for delivery_activity_merchant_rf_scan, so the view must come from that
   * layout.
   */
  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantRfScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliveryActivityMerchantRfScanBinding)bind(component, view, R.layout.delivery_activity_merchant_rf_scan);
  }
}
