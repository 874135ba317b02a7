/*
 * Holds typed references to thirty views of the mine_view_mine layout: a RatingBar, an imported
 * TagFlowLayout, several container layouts, two images, one plain View and twenty-one text views,
 * all assigned once in the constructor. Callers get an instance only from the static overloads.
 * inflate goes through ViewDataBinding.inflateInternal with that layout, and bind wraps a view
 * already inflated from it. The overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class MineViewMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMineScoreLayout;

  @NonNull
  public final ImageView ivMineHeadPic;

  @NonNull
  public final ImageView ivMineUserSetting;

  @NonNull
  public final LinearLayout llMineDriverIncome;

  @NonNull
  public final LinearLayout llMineUserInfoLayout;

  @NonNull
  public final RatingBar rbDriverEvaluation;

  @NonNull
  public final RelativeLayout rlMineAmountLayout;

  /**
   * Declared as the imported TagFlowLayout, so this class needs that library at compile time. The
   * view in the layout must be of that class or a subclass for the cast in the subclass to
   * succeed.
   */
  @NonNull
  public final TagFlowLayout tflMineDriverLabel;

  @NonNull
  public final TextView tvMineDeliveryAmountTip;

  @NonNull
  public final TextView tvMineDriverComplaint;

  @NonNull
  public final TextView tvMineDriverComplaintNum;

  @NonNull
  public final TextView tvMineDriverContract;

  @NonNull
  public final TextView tvMineDriverList;

  @NonNull
  public final TextView tvMineDriverSupplies;

  @NonNull
  public final TextView tvMineFeedback;

  @NonNull
  public final TextView tvMineFuliJiayou;

  @NonNull
  public final TextView tvMineIncome;

  @NonNull
  public final TextView tvMineMineRanking;

  @NonNull
  public final TextView tvMineOnlineService;

  @NonNull
  public final TextView tvMinePersonCarInfo;

  @NonNull
  public final TextView tvMinePoint;

  @NonNull
  public final TextView tvMinePointTip;

  @NonNull
  public final TextView tvMinePointToday;

  @NonNull
  public final TextView tvMineQrCode;

  @NonNull
  public final TextView tvMineRecharge;

  @NonNull
  public final TextView tvMineRemainingAmount;

  @NonNull
  public final TextView tvMineRemainingAmountTip;

  @NonNull
  public final TextView tvMineUserName;

  @NonNull
  public final TextView tvMineWeiche;

  /**
   * Declared as a plain View, so the layout may use any view type for this slot.
   */
  @NonNull
  public final View viewAmountVidider;

  /**
   * The thirty views follow alphabetical field order, grouped by name rather than by screen
   * position. A subclass must pass them in exactly this order, because the twenty-one consecutive
   * TextView parameters would take swapped arguments without a compile error.
   */
  protected MineViewMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMineScoreLayout, ImageView ivMineHeadPic, ImageView ivMineUserSetting,
      LinearLayout llMineDriverIncome, LinearLayout llMineUserInfoLayout,
      RatingBar rbDriverEvaluation, RelativeLayout rlMineAmountLayout,
      TagFlowLayout tflMineDriverLabel, TextView tvMineDeliveryAmountTip,
      TextView tvMineDriverComplaint, TextView tvMineDriverComplaintNum,
      TextView tvMineDriverContract, TextView tvMineDriverList, TextView tvMineDriverSupplies,
      TextView tvMineFeedback, TextView tvMineFuliJiayou, TextView tvMineIncome,
      TextView tvMineMineRanking, TextView tvMineOnlineService, TextView tvMinePersonCarInfo,
      TextView tvMinePoint, TextView tvMinePointTip, TextView tvMinePointToday,
      TextView tvMineQrCode, TextView tvMineRecharge, TextView tvMineRemainingAmount,
      TextView tvMineRemainingAmountTip, TextView tvMineUserName, TextView tvMineWeiche,
      View viewAmountVidider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMineScoreLayout = flMineScoreLayout;
    this.ivMineHeadPic = ivMineHeadPic;
    this.ivMineUserSetting = ivMineUserSetting;
    this.llMineDriverIncome = llMineDriverIncome;
    this.llMineUserInfoLayout = llMineUserInfoLayout;
    this.rbDriverEvaluation = rbDriverEvaluation;
    this.rlMineAmountLayout = rlMineAmountLayout;
    this.tflMineDriverLabel = tflMineDriverLabel;
    this.tvMineDeliveryAmountTip = tvMineDeliveryAmountTip;
    this.tvMineDriverComplaint = tvMineDriverComplaint;
    this.tvMineDriverComplaintNum = tvMineDriverComplaintNum;
    this.tvMineDriverContract = tvMineDriverContract;
    this.tvMineDriverList = tvMineDriverList;
    this.tvMineDriverSupplies = tvMineDriverSupplies;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineFuliJiayou = tvMineFuliJiayou;
    this.tvMineIncome = tvMineIncome;
    this.tvMineMineRanking = tvMineMineRanking;
    this.tvMineOnlineService = tvMineOnlineService;
    this.tvMinePersonCarInfo = tvMinePersonCarInfo;
    this.tvMinePoint = tvMinePoint;
    this.tvMinePointTip = tvMinePointTip;
    this.tvMinePointToday = tvMinePointToday;
    this.tvMineQrCode = tvMineQrCode;
    this.tvMineRecharge = tvMineRecharge;
    this.tvMineRemainingAmount = tvMineRemainingAmount;
    this.tvMineRemainingAmountTip = tvMineRemainingAmountTip;
    this.tvMineUserName = tvMineUserName;
    this.tvMineWeiche = tvMineWeiche;
    this.viewAmountVidider = viewAmountVidider;
  }

  @NonNull
  public static MineViewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, inflation uses its layout parameters, and attachToRoot true also adds
    // the view to it. The binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineViewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineViewMineBinding>inflateInternal(inflater, R.layout.mine_view_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineViewMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineViewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<MineViewMineBinding>inflateInternal(inflater, R.layout.mine_view_mine, null, false, component);
  }

  public static MineViewMineBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineViewMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineViewMineBinding)bind(component, view, R.layout.mine_view_mine);
  }
}
