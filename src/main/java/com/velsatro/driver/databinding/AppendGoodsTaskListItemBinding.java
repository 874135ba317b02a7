package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class AppendGoodsTaskListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotTake;

  @NonNull
  public final TextView btnTake;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final RelativeLayout rlButtonContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedGoods;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiveMoney;

  @NonNull
  public final TextView tvTaskStatus;

  protected AppendGoodsTaskListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNotTake, TextView btnTake, ImageView ivPrint, RelativeLayout rlButtonContainer, TextView tvAddress, TextView tvName, TextView tvNeedGoods, TextView tvPhone, TextView tvReceiveMoney, TextView tvTaskStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotTake = btnNotTake;
    this.btnTake = btnTake;
    this.ivPrint = ivPrint;
    this.rlButtonContainer = rlButtonContainer;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNeedGoods = tvNeedGoods;
    this.tvPhone = tvPhone;
    this.tvReceiveMoney = tvReceiveMoney;
    this.tvTaskStatus = tvTaskStatus;
  }

  @NonNull
  public static AppendGoodsTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.append_goods_task_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AppendGoodsTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppendGoodsTaskListItemBinding>inflateInternal(inflater, R.layout.append_goods_task_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppendGoodsTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.append_goods_task_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AppendGoodsTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppendGoodsTaskListItemBinding>inflateInternal(inflater, R.layout.append_goods_task_list_item, null, false, component);
  }

  public static AppendGoodsTaskListItemBinding bind(@NonNull View view) {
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
  public static AppendGoodsTaskListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppendGoodsTaskListItemBinding)bind(component, view, R.layout.append_goods_task_list_item);
  }
}
