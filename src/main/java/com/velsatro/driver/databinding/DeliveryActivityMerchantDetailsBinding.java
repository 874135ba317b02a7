/*
 * Gives typed access to the merchant details layout. That layout holds three click buttons, a
 * waybill head view, a constraint layout with two text views, a swipe refresh container with a
 * recycler view, a title bar, a guide image and a bottom linear layout. Each view is a final field
 * assigned once by the constructor in parameter order. Callers reach the binding in two ways: the
 * inflate overloads create the view tree, and the bind overloads wrap a view already inflated from
 * this layout. Every path ends in the AndroidX data binding helpers with this layout's resource
 * id. The shorter overloads fill in the default binding component before delegating to the
 * deprecated forms that take it explicitly.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.view.WaybillHeadView;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliveryActivityMerchantDetailsBinding extends ViewDataBinding {
  /**
   * btnDeliver and btnDelivery are separate buttons bound from different slots, so keep them
   * distinct when wiring clicks.
   */
  @NonNull
  public final ClickButton btnDeliver;

  @NonNull
  public final ClickButton btnDelivery;

  @NonNull
  public final ClickButton btnReceiverMoney;

  /**
   * Waybill head view placed in the ceilingView field.
   */
  @NonNull
  public final WaybillHeadView ceilingView;

  /**
   * Constraint layout that contains tvNewuserTask and tvNewuserTaskCount.
   */
  @NonNull
  public final ConstraintLayout clNewuserTaskLayout;

  /**
   * Swipe refresh container of the screen.
   */
  @NonNull
  public final MSwipeRefreshLayout freshLayout;

  /**
   * Guide image view.
   */
  @NonNull
  public final ImageView ivGuide;

  /**
   * Bottom linear layout of the screen.
   */
  @NonNull
  public final LinearLayout linearBottom;

  /**
   * List view of the screen.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Title bar view.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNewuserTask;

  @NonNull
  public final TextView tvNewuserTaskCount;

  /**
   * The constructor receives twelve views, and each one is assigned to the field of the same name.
   */
  protected DeliveryActivityMerchantDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnDeliver, ClickButton btnDelivery,
      ClickButton btnReceiverMoney, WaybillHeadView ceilingView,
      ConstraintLayout clNewuserTaskLayout, MSwipeRefreshLayout freshLayout, ImageView ivGuide,
      LinearLayout linearBottom, RecyclerView recyclerView, TitleBarView titleBar,
      TextView tvNewuserTask, TextView tvNewuserTaskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeliver = btnDeliver;
    this.btnDelivery = btnDelivery;
    this.btnReceiverMoney = btnReceiverMoney;
    this.ceilingView = ceilingView;
    this.clNewuserTaskLayout = clNewuserTaskLayout;
    this.freshLayout = freshLayout;
    this.ivGuide = ivGuide;
    this.linearBottom = linearBottom;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvNewuserTask = tvNewuserTask;
    this.tvNewuserTaskCount = tvNewuserTaskCount;
  }

  /**
   * The parent supplies layout parameters, and the new views are attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static DeliveryActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantDetailsBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the default component.
   */
  @NonNull
  public static DeliveryActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryActivityMerchantDetailsBinding>inflateInternal(inflater, R.layout.delivery_activity_merchant_details, null, false, component);
  }

  /**
   * Wraps an existing screen view using the default component.
   */
  public static DeliveryActivityMerchantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryActivityMerchantDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout.
    return (DeliveryActivityMerchantDetailsBinding)bind(component, view, R.layout.delivery_activity_merchant_details);
  }
}
