package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class AppendDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final EditText etRealWeight;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRealRepleshmentDesc;

  protected AppendDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etGoodsPrice, EditText etRealWeight, TextView tvGoodsAmount, TextView tvGoodsName, TextView tvRealRepleshmentDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGoodsPrice = etGoodsPrice;
    this.etRealWeight = etRealWeight;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvRealRepleshmentDesc = tvRealRepleshmentDesc;
  }

  @NonNull
  public static AppendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.append_detail_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AppendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppendDetailListItemBinding>inflateInternal(inflater, R.layout.append_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppendDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.append_detail_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AppendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppendDetailListItemBinding>inflateInternal(inflater, R.layout.append_detail_list_item, null, false, component);
  }

  public static AppendDetailListItemBinding bind(@NonNull View view) {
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
  public static AppendDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppendDetailListItemBinding)bind(component, view, R.layout.append_detail_list_item);
  }
}
