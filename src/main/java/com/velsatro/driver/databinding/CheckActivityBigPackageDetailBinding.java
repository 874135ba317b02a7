package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class CheckActivityBigPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBigPackageDetail;

  @NonNull
  public final MSwipeRefreshLayout srlBigPackageDetail;

  @NonNull
  public final TextView tvGoodsBigPackageDetailCode;

  @NonNull
  public final TextView tvGoodsBigPackageDetailCount;

  @NonNull
  public final TextView tvGoodsBigPackageDetailMerchant;

  @NonNull
  public final TextView tvGoodsBigPackageDetailName;

  protected CheckActivityBigPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBigPackageDetail, MSwipeRefreshLayout srlBigPackageDetail, TextView tvGoodsBigPackageDetailCode, TextView tvGoodsBigPackageDetailCount, TextView tvGoodsBigPackageDetailMerchant, TextView tvGoodsBigPackageDetailName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBigPackageDetail = rvBigPackageDetail;
    this.srlBigPackageDetail = srlBigPackageDetail;
    this.tvGoodsBigPackageDetailCode = tvGoodsBigPackageDetailCode;
    this.tvGoodsBigPackageDetailCount = tvGoodsBigPackageDetailCount;
    this.tvGoodsBigPackageDetailMerchant = tvGoodsBigPackageDetailMerchant;
    this.tvGoodsBigPackageDetailName = tvGoodsBigPackageDetailName;
  }

  @NonNull
  public static CheckActivityBigPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_big_package_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityBigPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityBigPackageDetailBinding>inflateInternal(inflater, R.layout.check_activity_big_package_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityBigPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_big_package_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityBigPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityBigPackageDetailBinding>inflateInternal(inflater, R.layout.check_activity_big_package_detail, null, false, component);
  }

  public static CheckActivityBigPackageDetailBinding bind(@NonNull View view) {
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
  public static CheckActivityBigPackageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckActivityBigPackageDetailBinding)bind(component, view, R.layout.check_activity_big_package_detail);
  }
}
