/*
 * Holds typed references to the four text views and the background view of the
 * mine_item_recharge_list layout, each assigned once in the constructor. The inflate overloads
 * reach ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() forward.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public abstract class MineItemRechargeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLabelPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Parameters run in alphabetical field order, and a subclass has to match that order, because
   * four TextView parameters in a row would silently accept swapped views.
   */
  protected MineItemRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDateTime, TextView tvLabelPay, TextView tvMoney, TextView tvTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateTime = tvDateTime;
    this.tvLabelPay = tvLabelPay;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @NonNull
  public static MineItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, but the return value is still the
    // binding, not the parent.
    return ViewDataBinding.<MineItemRechargeListBinding>inflateInternal(inflater, R.layout.mine_item_recharge_list, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller places getRoot()
    // into a container itself.
    return ViewDataBinding.<MineItemRechargeListBinding>inflateInternal(inflater, R.layout.mine_item_recharge_list, null, false, component);
  }

  public static MineItemRechargeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemRechargeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemRechargeListBinding)bind(component, view, R.layout.mine_item_recharge_list);
  }
}
