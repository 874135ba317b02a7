/*
 * Abstract binding for the merchant map screen, holding typed references to 26 views. These are
 * the back and notify images, the my-location card, the "more" card and the merchant card with its
 * name, sequence, distance, tags, status, send time, phone, navigation, take and replenishment
 * counts, park recommendation and detail entries. The constructor only stores the views it is
 * given. The inflate and bind overloads resolve through ViewDataBinding with the
 * deliver_activity_merchant_map layout id, using DataBindingUtil's default component where none is
 * passed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DeliverActivityMerchantMapBinding extends ViewDataBinding {
  /**
   * Fields are sorted alphabetically by name, and the constructor takes them in that same order;
   * the implementation fills this one and the container below from slots 9 and 4.
   */
  @NonNull
  public final ConstraintLayout clMerchantMapMerchantCard;

  @NonNull
  public final ConstraintLayout clMerchantMapMerchantCardContainer;

  @NonNull
  public final CardView cvMerchantMapMerchantMore;

  @NonNull
  public final CardView cvMerchantMapMyLocation;

  @NonNull
  public final ImageView ivMerchantMapBack;

  @NonNull
  public final ImageView ivMerchantMapMerchantOperationGuide;

  @NonNull
  public final ImageView ivMerchantMapMyLocation;

  @NonNull
  public final ImageView ivMerchantMapNotify;

  /**
   * Each LinearLayout field pairs with the TextView of the same suffix; the implementation numbers
   * them side by side: navigation 19 and 20, phone 17 and 18, take count 21 and 22, replenishment
   * 23 and 24.
   */
  @NonNull
  public final LinearLayout llMerchantMapMerchantNavigation;

  @NonNull
  public final LinearLayout llMerchantMapMerchantPhone;

  @NonNull
  public final LinearLayout llMerchantMapMerchantReplenishmentCount;

  @NonNull
  public final LinearLayout llMerchantMapMerchantTakeCount;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library; this binding never sets its adapter
   * or tags, because the layout has no binding expressions.
   */
  @NonNull
  public final TagFlowLayout tflMerchantMapTags;

  /**
   * The thirteen TextViews are plain references; with no expressions bound, their text is whatever
   * the layout XML or calling code sets.
   */
  @NonNull
  public final TextView tvMerchantMapMerchantDetail;

  @NonNull
  public final TextView tvMerchantMapMerchantDistance;

  @NonNull
  public final TextView tvMerchantMapMerchantMore;

  @NonNull
  public final TextView tvMerchantMapMerchantName;

  @NonNull
  public final TextView tvMerchantMapMerchantNavigation;

  @NonNull
  public final TextView tvMerchantMapMerchantNewUserTip;

  @NonNull
  public final TextView tvMerchantMapMerchantParkRecommend;

  @NonNull
  public final TextView tvMerchantMapMerchantPhone;

  @NonNull
  public final TextView tvMerchantMapMerchantReplenishmentCount;

  @NonNull
  public final TextView tvMerchantMapMerchantSendTime;

  @NonNull
  public final TextView tvMerchantMapMerchantSeq;

  @NonNull
  public final TextView tvMerchantMapMerchantStatus;

  @NonNull
  public final TextView tvMerchantMapMerchantTakeCount;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and a subclass must cast each
   * slot to match; for example, the implementation passes bindings[9] as the first one,
   * clMerchantMapMerchantCard.
   */
  protected DeliverActivityMerchantMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMerchantMapMerchantCard,
      ConstraintLayout clMerchantMapMerchantCardContainer, CardView cvMerchantMapMerchantMore,
      CardView cvMerchantMapMyLocation, ImageView ivMerchantMapBack,
      ImageView ivMerchantMapMerchantOperationGuide, ImageView ivMerchantMapMyLocation,
      ImageView ivMerchantMapNotify, LinearLayout llMerchantMapMerchantNavigation,
      LinearLayout llMerchantMapMerchantPhone, LinearLayout llMerchantMapMerchantReplenishmentCount,
      LinearLayout llMerchantMapMerchantTakeCount, TagFlowLayout tflMerchantMapTags,
      TextView tvMerchantMapMerchantDetail, TextView tvMerchantMapMerchantDistance,
      TextView tvMerchantMapMerchantMore, TextView tvMerchantMapMerchantName,
      TextView tvMerchantMapMerchantNavigation, TextView tvMerchantMapMerchantNewUserTip,
      TextView tvMerchantMapMerchantParkRecommend, TextView tvMerchantMapMerchantPhone,
      TextView tvMerchantMapMerchantReplenishmentCount, TextView tvMerchantMapMerchantSendTime,
      TextView tvMerchantMapMerchantSeq, TextView tvMerchantMapMerchantStatus,
      TextView tvMerchantMapMerchantTakeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMerchantMapMerchantCard = clMerchantMapMerchantCard;
    this.clMerchantMapMerchantCardContainer = clMerchantMapMerchantCardContainer;
    this.cvMerchantMapMerchantMore = cvMerchantMapMerchantMore;
    this.cvMerchantMapMyLocation = cvMerchantMapMyLocation;
    this.ivMerchantMapBack = ivMerchantMapBack;
    this.ivMerchantMapMerchantOperationGuide = ivMerchantMapMerchantOperationGuide;
    this.ivMerchantMapMyLocation = ivMerchantMapMyLocation;
    this.ivMerchantMapNotify = ivMerchantMapNotify;
    this.llMerchantMapMerchantNavigation = llMerchantMapMerchantNavigation;
    this.llMerchantMapMerchantPhone = llMerchantMapMerchantPhone;
    this.llMerchantMapMerchantReplenishmentCount = llMerchantMapMerchantReplenishmentCount;
    this.llMerchantMapMerchantTakeCount = llMerchantMapMerchantTakeCount;
    this.tflMerchantMapTags = tflMerchantMapTags;
    this.tvMerchantMapMerchantDetail = tvMerchantMapMerchantDetail;
    this.tvMerchantMapMerchantDistance = tvMerchantMapMerchantDistance;
    this.tvMerchantMapMerchantMore = tvMerchantMapMerchantMore;
    this.tvMerchantMapMerchantName = tvMerchantMapMerchantName;
    this.tvMerchantMapMerchantNavigation = tvMerchantMapMerchantNavigation;
    this.tvMerchantMapMerchantNewUserTip = tvMerchantMapMerchantNewUserTip;
    this.tvMerchantMapMerchantParkRecommend = tvMerchantMapMerchantParkRecommend;
    this.tvMerchantMapMerchantPhone = tvMerchantMapMerchantPhone;
    this.tvMerchantMapMerchantReplenishmentCount = tvMerchantMapMerchantReplenishmentCount;
    this.tvMerchantMapMerchantSendTime = tvMerchantMapMerchantSendTime;
    this.tvMerchantMapMerchantSeq = tvMerchantMapMerchantSeq;
    this.tvMerchantMapMerchantStatus = tvMerchantMapMerchantStatus;
    this.tvMerchantMapMerchantTakeCount = tvMerchantMapMerchantTakeCount;
  }

  @NonNull
  public static DeliverActivityMerchantMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has installed a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untouched, so a custom component reaches any binding adapters
   * used during inflation.
   */
  @Deprecated
  @NonNull
  public static DeliverActivityMerchantMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityMerchantMapBinding>inflateInternal(inflater, R.layout.deliver_activity_merchant_map, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityMerchantMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliverActivityMerchantMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityMerchantMapBinding>inflateInternal(inflater, R.layout.deliver_activity_merchant_map, null, false, component);
  }

  /**
   * view must be the root of deliver_activity_merchant_map; the cast depends on that layout id
   * resolving to this class's implementation.
   */
  public static DeliverActivityMerchantMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityMerchantMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverActivityMerchantMapBinding)bind(component, view, R.layout.deliver_activity_merchant_map);
  }
}
