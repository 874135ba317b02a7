/*
 * Exposes the views of the mine_fragment_mine layout as public final fields and provides static
 * factories that inflate the layout or bind an already inflated tree. The fields hold image views,
 * plain and constraint layouts, a RatingBar, a TagFlowLayout from the zhy flowlayout library and
 * many TextViews, all set once in the constructor and never reassigned. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.mine_fragment_mine. The overloads without a
 * component take DataBindingUtil's default one first. A subclass must find each view and pass it
 * to the constructor in declared order.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMineHeadPic;

  /**
   * An ImageView, separate from the TextView tvMinePointRule; the two are distinct views and need
   * separate handling.
   */
  @NonNull
  public final ImageView ivMinePointRule;

  @NonNull
  public final ImageView ivMineUserSetting;

  /**
   * Typed as ConstraintLayout despite its ll prefix, so LinearLayout-specific calls are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout llMineDriverIncome;

  @NonNull
  public final LinearLayout llMineUserInfoLayout;

  /**
   * A LinearLayout; this and the tvMinePoint fields are separate references, so hiding this layout
   * does not change the state of those fields.
   */
  @NonNull
  public final LinearLayout llPointLayout;

  /**
   * A RatingBar, so its value is set as a float rating, while tvDriverEvaluation is a separate
   * TextView.
   */
  @NonNull
  public final RatingBar rbDriverEvaluation;

  /**
   * Typed as LinearLayout despite its rl prefix.
   */
  @NonNull
  public final LinearLayout rlMineAmountLayout;

  /**
   * A TagFlowLayout, which shows its items through an adapter set on it rather than through child
   * views added by hand.
   */
  @NonNull
  public final TagFlowLayout tflMineDriverLabel;

  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvDriverStatusChange;

  @NonNull
  public final TextView tvDriverWallet;

  @NonNull
  public final TextView tvMineDeliveryAmountTip;

  @NonNull
  public final TextView tvMineDeliveryPackageStatus;

  /**
   * A TextView, distinct from tvMineDriverComplaintNum below; both are set independently.
   */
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
  public final TextView tvMineFinancialBuyCar;

  @NonNull
  public final TextView tvMineFuliJiayou;

  @NonNull
  public final TextView tvMineIncome;

  @NonNull
  public final TextView tvMineLearnCenter;

  @NonNull
  public final TextView tvMineMineRanking;

  @NonNull
  public final TextView tvMineOnlineService;

  @NonNull
  public final TextView tvMinePersonCarInfo;

  /**
   * The four tvMinePointMonth fields are separate TextViews and are not linked in any way by this
   * class.
   */
  @NonNull
  public final TextView tvMinePointMonthAddToday;

  @NonNull
  public final TextView tvMinePointMonthAll;

  @NonNull
  public final TextView tvMinePointMonthSort;

  @NonNull
  public final TextView tvMinePointMonthSortToday;

  @NonNull
  public final TextView tvMinePointRule;

  @NonNull
  public final TextView tvMinePointTip;

  @NonNull
  public final TextView tvMinePointTitle;

  @NonNull
  public final TextView tvMineQrCode;

  @NonNull
  public final TextView tvMineRecharge;

  /**
   * A TextView distinct from tvMineRemainingAmountTip below; both are set independently.
   */
  @NonNull
  public final TextView tvMineRemainingAmount;

  @NonNull
  public final TextView tvMineRemainingAmountTip;

  @NonNull
  public final TextView tvMineUserName;

  @NonNull
  public final TextView tvSmallCaptain;

  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMineHeadPic, ImageView ivMinePointRule, ImageView ivMineUserSetting,
      ConstraintLayout llMineDriverIncome, LinearLayout llMineUserInfoLayout,
      LinearLayout llPointLayout, RatingBar rbDriverEvaluation, LinearLayout rlMineAmountLayout,
      TagFlowLayout tflMineDriverLabel, TextView tvDriverEvaluation, TextView tvDriverStatusChange,
      TextView tvDriverWallet, TextView tvMineDeliveryAmountTip,
      TextView tvMineDeliveryPackageStatus, TextView tvMineDriverComplaint,
      TextView tvMineDriverComplaintNum, TextView tvMineDriverContract, TextView tvMineDriverList,
      TextView tvMineDriverSupplies, TextView tvMineFeedback, TextView tvMineFinancialBuyCar,
      TextView tvMineFuliJiayou, TextView tvMineIncome, TextView tvMineLearnCenter,
      TextView tvMineMineRanking, TextView tvMineOnlineService, TextView tvMinePersonCarInfo,
      TextView tvMinePointMonthAddToday, TextView tvMinePointMonthAll,
      TextView tvMinePointMonthSort, TextView tvMinePointMonthSortToday, TextView tvMinePointRule,
      TextView tvMinePointTip, TextView tvMinePointTitle, TextView tvMineQrCode,
      TextView tvMineRecharge, TextView tvMineRemainingAmount, TextView tvMineRemainingAmountTip,
      TextView tvMineUserName, TextView tvSmallCaptain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMineHeadPic = ivMineHeadPic;
    this.ivMinePointRule = ivMinePointRule;
    this.ivMineUserSetting = ivMineUserSetting;
    this.llMineDriverIncome = llMineDriverIncome;
    this.llMineUserInfoLayout = llMineUserInfoLayout;
    this.llPointLayout = llPointLayout;
    this.rbDriverEvaluation = rbDriverEvaluation;
    this.rlMineAmountLayout = rlMineAmountLayout;
    this.tflMineDriverLabel = tflMineDriverLabel;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvDriverStatusChange = tvDriverStatusChange;
    this.tvDriverWallet = tvDriverWallet;
    this.tvMineDeliveryAmountTip = tvMineDeliveryAmountTip;
    this.tvMineDeliveryPackageStatus = tvMineDeliveryPackageStatus;
    this.tvMineDriverComplaint = tvMineDriverComplaint;
    this.tvMineDriverComplaintNum = tvMineDriverComplaintNum;
    this.tvMineDriverContract = tvMineDriverContract;
    this.tvMineDriverList = tvMineDriverList;
    this.tvMineDriverSupplies = tvMineDriverSupplies;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineFinancialBuyCar = tvMineFinancialBuyCar;
    this.tvMineFuliJiayou = tvMineFuliJiayou;
    this.tvMineIncome = tvMineIncome;
    this.tvMineLearnCenter = tvMineLearnCenter;
    this.tvMineMineRanking = tvMineMineRanking;
    this.tvMineOnlineService = tvMineOnlineService;
    this.tvMinePersonCarInfo = tvMinePersonCarInfo;
    this.tvMinePointMonthAddToday = tvMinePointMonthAddToday;
    this.tvMinePointMonthAll = tvMinePointMonthAll;
    this.tvMinePointMonthSort = tvMinePointMonthSort;
    this.tvMinePointMonthSortToday = tvMinePointMonthSortToday;
    this.tvMinePointRule = tvMinePointRule;
    this.tvMinePointTip = tvMinePointTip;
    this.tvMinePointTitle = tvMinePointTitle;
    this.tvMineQrCode = tvMineQrCode;
    this.tvMineRecharge = tvMineRecharge;
    this.tvMineRemainingAmount = tvMineRemainingAmount;
    this.tvMineRemainingAmountTip = tvMineRemainingAmountTip;
    this.tvMineUserName = tvMineUserName;
    this.tvSmallCaptain = tvSmallCaptain;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil chooses the concrete binding class registered for this layout id; the type
    // argument only fixes the returned type.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the top element's layout parameters stay unresolved until the
    // caller places the view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument call with a null root and attachToRoot false, except that the
    // caller chooses the component.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  public static MineFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from mine_fragment_mine, because the binding is
    // looked up by that layout id; the result is cast to this type.
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
