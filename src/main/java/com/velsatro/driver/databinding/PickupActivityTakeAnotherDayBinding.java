package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class PickupActivityTakeAnotherDayBinding extends ViewDataBinding {
  public final ClickButton btnPickupAnotherDayCommit;

  public final EditText etPickupAnotherDayDesc;

  public final FrameLayout flPickupAnotherDayCommit;

  public final ImageView ivPickupAnotherDayDate;

  public final ImageView ivPickupAnotherDayReason;

  public final UploadPhotoRecyclerView rvPickupAnotherDayImgs;

  public final TitleBarView titlebarPickupAnotherDay;

  public final TextView tvPickupAnotherDayDate;

  public final TextView tvPickupAnotherDayReason;

  protected PickupActivityTakeAnotherDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnPickupAnotherDayCommit, EditText etPickupAnotherDayDesc,
      FrameLayout flPickupAnotherDayCommit, ImageView ivPickupAnotherDayDate,
      ImageView ivPickupAnotherDayReason, UploadPhotoRecyclerView rvPickupAnotherDayImgs,
      TitleBarView titlebarPickupAnotherDay, TextView tvPickupAnotherDayDate,
      TextView tvPickupAnotherDayReason) {
    // _localFieldCount tells the base class how many observable fields to track. The Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickupAnotherDayCommit = btnPickupAnotherDayCommit;
    this.etPickupAnotherDayDesc = etPickupAnotherDayDesc;
    this.flPickupAnotherDayCommit = flPickupAnotherDayCommit;
    this.ivPickupAnotherDayDate = ivPickupAnotherDayDate;
    this.ivPickupAnotherDayReason = ivPickupAnotherDayReason;
    this.rvPickupAnotherDayImgs = rvPickupAnotherDayImgs;
    this.titlebarPickupAnotherDay = titlebarPickupAnotherDay;
    this.tvPickupAnotherDayDate = tvPickupAnotherDayDate;
    this.tvPickupAnotherDayReason = tvPickupAnotherDayReason;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the new view is added to root; when false, a
   * non-null root only supplies layout parameters.
   */
  public static PickupActivityTakeAnotherDayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeAnotherDayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PickupActivityTakeAnotherDayBinding>inflateInternal(inflater, R.layout.pickup_activity_take_another_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static PickupActivityTakeAnotherDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeAnotherDayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PickupActivityTakeAnotherDayBinding>inflateInternal(inflater, R.layout.pickup_activity_take_another_day, null, false, component);
  }

  /**
   * The view must be the root of an inflated pickup_activity_take_another_day layout.
   */
  public static PickupActivityTakeAnotherDayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeAnotherDayBinding bind(View view, Object component) {
    // The base bind resolves the binding for the given layout id, and the cast narrows it to this
    // type.
    return (PickupActivityTakeAnotherDayBinding)bind(component, view, R.layout.pickup_activity_take_another_day);
  }
}
