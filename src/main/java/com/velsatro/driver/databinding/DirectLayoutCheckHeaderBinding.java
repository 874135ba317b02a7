package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class DirectLayoutCheckHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearCar;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearScan;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearSorting;

  @NonNull
  public final RelativeLayout relativeDiff;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDiffNum;

  @NonNull
  public final TextView tvShelfCode;

  @NonNull
  public final TextView tvSorting;

  @NonNull
  public final TextView tvSortingNum;

  protected DirectLayoutCheckHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearCar, LinearLayout linearLeft, LinearLayout linearScan, LinearLayout linearSearch, LinearLayout linearSorting, RelativeLayout relativeDiff, TextView tvDiff, TextView tvDiffNum, TextView tvShelfCode, TextView tvSorting, TextView tvSortingNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearCar = linearCar;
    this.linearLeft = linearLeft;
    this.linearScan = linearScan;
    this.linearSearch = linearSearch;
    this.linearSorting = linearSorting;
    this.relativeDiff = relativeDiff;
    this.tvDiff = tvDiff;
    this.tvDiffNum = tvDiffNum;
    this.tvShelfCode = tvShelfCode;
    this.tvSorting = tvSorting;
    this.tvSortingNum = tvSortingNum;
  }

  @NonNull
  public static DirectLayoutCheckHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.direct_layout_check_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DirectLayoutCheckHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectLayoutCheckHeaderBinding>inflateInternal(inflater, R.layout.direct_layout_check_header, root, attachToRoot, component);
  }

  @NonNull
  public static DirectLayoutCheckHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.direct_layout_check_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DirectLayoutCheckHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DirectLayoutCheckHeaderBinding>inflateInternal(inflater, R.layout.direct_layout_check_header, null, false, component);
  }

  public static DirectLayoutCheckHeaderBinding bind(@NonNull View view) {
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
  public static DirectLayoutCheckHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DirectLayoutCheckHeaderBinding)bind(component, view, R.layout.direct_layout_check_header);
  }
}
