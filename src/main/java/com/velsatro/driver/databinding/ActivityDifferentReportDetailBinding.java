package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class ActivityDifferentReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etExceptionDesc;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlException;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvCodeAndCompanyInfo;

  @NonNull
  public final TextView tvExceptionType;

  @NonNull
  public final TextView tvHandleResult;

  @NonNull
  public final TextView tvHandleResultTitle;

  @NonNull
  public final TextView tvHandleStatus;

  @NonNull
  public final TextView tvHandleTimeOut;

  @NonNull
  public final TextView tvNameAndCount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TitleBarView tvTitleBar;

  protected ActivityDifferentReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, EditText etExceptionDesc, ImageView ivPhoto, ImageView ivPhotoDelete, LinearLayout llAdd, RelativeLayout rlException, RelativeLayout rlPhoto, TextView tvCodeAndCompanyInfo, TextView tvExceptionType, TextView tvHandleResult, TextView tvHandleResultTitle, TextView tvHandleStatus, TextView tvHandleTimeOut, TextView tvNameAndCount, TextView tvReason, TitleBarView tvTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etExceptionDesc = etExceptionDesc;
    this.ivPhoto = ivPhoto;
    this.ivPhotoDelete = ivPhotoDelete;
    this.llAdd = llAdd;
    this.rlException = rlException;
    this.rlPhoto = rlPhoto;
    this.tvCodeAndCompanyInfo = tvCodeAndCompanyInfo;
    this.tvExceptionType = tvExceptionType;
    this.tvHandleResult = tvHandleResult;
    this.tvHandleResultTitle = tvHandleResultTitle;
    this.tvHandleStatus = tvHandleStatus;
    this.tvHandleTimeOut = tvHandleTimeOut;
    this.tvNameAndCount = tvNameAndCount;
    this.tvReason = tvReason;
    this.tvTitleBar = tvTitleBar;
  }

  @NonNull
  public static ActivityDifferentReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_different_report_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDifferentReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDifferentReportDetailBinding>inflateInternal(inflater, R.layout.activity_different_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDifferentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_different_report_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDifferentReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDifferentReportDetailBinding>inflateInternal(inflater, R.layout.activity_different_report_detail, null, false, component);
  }

  public static ActivityDifferentReportDetailBinding bind(@NonNull View view) {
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
  public static ActivityDifferentReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDifferentReportDetailBinding)bind(component, view, R.layout.activity_different_report_detail);
  }
}
