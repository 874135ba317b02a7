package com.velsatro.driver.plugin.mine.databinding;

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

import com.velsatro.driver.plugin.mine.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class MineFragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMineDriverStar;

  @NonNull
  public final ConstraintLayout clMineIncome;

  @NonNull
  public final ConstraintLayout clMinePoint;

  @NonNull
  public final ImageView ivMineHeadpic;

  @NonNull
  public final ImageView ivMineUserSetting;

  @NonNull
  public final LinearLayout llMineIncomeLayout;

  @NonNull
  public final RecyclerView moduleRecycleView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TagFlowLayout tflMineDriverLabel;

  @NonNull
  public final TextView tvMineDriverStar;

  @NonNull
  public final TextView tvMineDriverStarDetail;

  @NonNull
  public final TextView tvMineIncomeNum;

  @NonNull
  public final TextView tvMinePointNum;

  @NonNull
  public final TextView tvMineRemainingAmount;

  @NonNull
  public final TextView tvMineUsername;

  protected MineFragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMineDriverStar, ConstraintLayout clMineIncome, ConstraintLayout clMinePoint, ImageView ivMineHeadpic, ImageView ivMineUserSetting, LinearLayout llMineIncomeLayout, RecyclerView moduleRecycleView, View statusBarView, TagFlowLayout tflMineDriverLabel, TextView tvMineDriverStar, TextView tvMineDriverStarDetail, TextView tvMineIncomeNum, TextView tvMinePointNum, TextView tvMineRemainingAmount, TextView tvMineUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMineDriverStar = clMineDriverStar;
    this.clMineIncome = clMineIncome;
    this.clMinePoint = clMinePoint;
    this.ivMineHeadpic = ivMineHeadpic;
    this.ivMineUserSetting = ivMineUserSetting;
    this.llMineIncomeLayout = llMineIncomeLayout;
    this.moduleRecycleView = moduleRecycleView;
    this.statusBarView = statusBarView;
    this.tflMineDriverLabel = tflMineDriverLabel;
    this.tvMineDriverStar = tvMineDriverStar;
    this.tvMineDriverStarDetail = tvMineDriverStarDetail;
    this.tvMineIncomeNum = tvMineIncomeNum;
    this.tvMinePointNum = tvMinePointNum;
    this.tvMineRemainingAmount = tvMineRemainingAmount;
    this.tvMineUsername = tvMineUsername;
  }

  @NonNull
  public static MineFragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_fragment_my, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MineFragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMyBinding>inflateInternal(inflater, R.layout.mine_fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_fragment_my, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MineFragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMyBinding>inflateInternal(inflater, R.layout.mine_fragment_my, null, false, component);
  }

  public static MineFragmentMyBinding bind(@NonNull View view) {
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
  public static MineFragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentMyBinding)bind(component, view, R.layout.mine_fragment_my);
  }
}
