package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

public abstract class ActivityPickUpDetailExBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdjustGoodsCommit;

  @NonNull
  public final EditText edAdjustDriverTakeDesc;

  @NonNull
  public final EditText edAdjustDriverTakeNum;

  @NonNull
  public final UploadPhotoGridView gvAdjustDriverUploadImgs;

  @NonNull
  public final ImageView ivAdjustGoodsReasonImgs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAdjustGoodsDesc;

  @NonNull
  public final TextView tvAdjustGoodsName;

  @NonNull
  public final TextView tvAdjustGoodsNum;

  @NonNull
  public final TextView tvAdjustGoodsReason;

  @NonNull
  public final TextView tvAdjustServerOnlineDesc;

  protected ActivityPickUpDetailExBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdjustGoodsCommit, EditText edAdjustDriverTakeDesc, EditText edAdjustDriverTakeNum, UploadPhotoGridView gvAdjustDriverUploadImgs, ImageView ivAdjustGoodsReasonImgs, ImageView ivBack, TextView tvAdjustGoodsDesc, TextView tvAdjustGoodsName, TextView tvAdjustGoodsNum, TextView tvAdjustGoodsReason, TextView tvAdjustServerOnlineDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjustGoodsCommit = btnAdjustGoodsCommit;
    this.edAdjustDriverTakeDesc = edAdjustDriverTakeDesc;
    this.edAdjustDriverTakeNum = edAdjustDriverTakeNum;
    this.gvAdjustDriverUploadImgs = gvAdjustDriverUploadImgs;
    this.ivAdjustGoodsReasonImgs = ivAdjustGoodsReasonImgs;
    this.ivBack = ivBack;
    this.tvAdjustGoodsDesc = tvAdjustGoodsDesc;
    this.tvAdjustGoodsName = tvAdjustGoodsName;
    this.tvAdjustGoodsNum = tvAdjustGoodsNum;
    this.tvAdjustGoodsReason = tvAdjustGoodsReason;
    this.tvAdjustServerOnlineDesc = tvAdjustServerOnlineDesc;
  }

  @NonNull
  public static ActivityPickUpDetailExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_up_detail_ex, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickUpDetailExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpDetailExBinding>inflateInternal(inflater, R.layout.activity_pick_up_detail_ex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickUpDetailExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_up_detail_ex, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickUpDetailExBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpDetailExBinding>inflateInternal(inflater, R.layout.activity_pick_up_detail_ex, null, false, component);
  }

  public static ActivityPickUpDetailExBinding bind(@NonNull View view) {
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
  public static ActivityPickUpDetailExBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickUpDetailExBinding)bind(component, view, R.layout.activity_pick_up_detail_ex);
  }
}
