/*
 * Gives typed access to the views of the waybill detail layout and provides the ways to create
 * that access. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.deliver_activity_waybill_detail, and every bind overload wraps a root that is already
 * inflated. A concrete subclass finds each view and passes it to the protected constructor, which
 * stores it in a final field. The fields are therefore set once and keep the same view for the
 * life of the binding. Callers read fields such as ivPickupPhone or rvWaybillDetailOilist instead
 * of looking views up themselves.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

/**
 * The class is abstract so that a subclass supplies the view lookup. Each field below is a
 * non-null reference that only the constructor assigns.
 */
public abstract class DeliverActivityWaybillDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWaybillDetailShowMore;

  @NonNull
  public final TitleView flWaybillDetailTitleLayout;

  @NonNull
  public final ImageView ivMerchantPhone;

  @NonNull
  public final ImageView ivPickupPhone;

  @NonNull
  public final ImageView ivWaybillDetailMore;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout pickUpContainer;

  /**
   * Nothing here gives this RecyclerView an adapter or a layout manager, so the caller must attach
   * both before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvWaybillDetailOilist;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantContact;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPickUpName;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupContact;

  @NonNull
  public final TextView tvPickupContactName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWaybillDetailReturnAll;

  @NonNull
  public final TextView tvWaybillDetailWaybillNo;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observables. The
   * arguments are positional, so their order matters. Swapping two TextView arguments still
   * compiles, but it would, for example, put the merchant name view into tvMerchantAddress.
   */
  protected DeliverActivityWaybillDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWaybillDetailShowMore, TitleView flWaybillDetailTitleLayout,
      ImageView ivMerchantPhone, ImageView ivPickupPhone, ImageView ivWaybillDetailMore,
      LinearLayout llRemark, LinearLayout pickUpContainer, RecyclerView rvWaybillDetailOilist,
      TextView tvMerchantAddress, TextView tvMerchantContact, TextView tvMerchantName,
      TextView tvPickUpName, TextView tvPickupAddress, TextView tvPickupContact,
      TextView tvPickupContactName, TextView tvRemark, TextView tvWaybillDetailReturnAll,
      TextView tvWaybillDetailWaybillNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWaybillDetailShowMore = flWaybillDetailShowMore;
    this.flWaybillDetailTitleLayout = flWaybillDetailTitleLayout;
    this.ivMerchantPhone = ivMerchantPhone;
    this.ivPickupPhone = ivPickupPhone;
    this.ivWaybillDetailMore = ivWaybillDetailMore;
    this.llRemark = llRemark;
    this.pickUpContainer = pickUpContainer;
    this.rvWaybillDetailOilist = rvWaybillDetailOilist;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantContact = tvMerchantContact;
    this.tvMerchantName = tvMerchantName;
    this.tvPickUpName = tvPickUpName;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupContact = tvPickupContact;
    this.tvPickupContactName = tvPickupContactName;
    this.tvRemark = tvRemark;
    this.tvWaybillDetailReturnAll = tvWaybillDetailReturnAll;
    this.tvWaybillDetailWaybillNo = tvWaybillDetailWaybillNo;
  }

  /**
   * Uses the default component. With attachToRoot true the new view is added to root. With false,
   * root only supplies layout parameters. root may be null when nothing needs to be added.
   */
  @NonNull
  public static DeliverActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component is passed on as given, and inflateInternal inflates the
   * layout and returns a binding already tied to the new root.
   */
  @NonNull
  @Deprecated
  public static DeliverActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityWaybillDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_waybill_detail, root, attachToRoot, component);
  }

  /**
   * Reaches the two-argument overload, which passes a null root and false. The returned root is
   * therefore unattached, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static DeliverActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityWaybillDetailBinding>inflateInternal(inflater, R.layout.deliver_activity_waybill_detail, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static DeliverActivityWaybillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityWaybillDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is a root of deliver_activity_waybill_detail, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (DeliverActivityWaybillDetailBinding)bind(component, view, R.layout.deliver_activity_waybill_detail);
  }
}
