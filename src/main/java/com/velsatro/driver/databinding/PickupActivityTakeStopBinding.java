/*
 * Holds the seven views of the pickup stop screen as public final fields. It also provides static
 * entry points that either inflate pickup_activity_take_stop or bind a view already inflated from
 * it. The protected constructor only stores the views that the concrete subclass finds. Each
 * overload without a component fetches DataBindingUtil's default component and delegates to the
 * deprecated overload that accepts one.
 */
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

public abstract class PickupActivityTakeStopBinding extends ViewDataBinding {
  public final ClickButton btnPickupStopCommit;

  public final EditText etPickupStopDesc;

  public final FrameLayout flPickupStopCommit;

  public final ImageView ivPickupStopReason;

  public final UploadPhotoRecyclerView rvPickupStopImgs;

  public final TitleBarView titlebarPickupStop;

  public final TextView tvPickupStopReason;

  protected PickupActivityTakeStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnPickupStopCommit, EditText etPickupStopDesc,
      FrameLayout flPickupStopCommit, ImageView ivPickupStopReason,
      UploadPhotoRecyclerView rvPickupStopImgs, TitleBarView titlebarPickupStop,
      TextView tvPickupStopReason) {
    // Passes the count of observable fields to the base class; the Impl subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickupStopCommit = btnPickupStopCommit;
    this.etPickupStopDesc = etPickupStopDesc;
    this.flPickupStopCommit = flPickupStopCommit;
    this.ivPickupStopReason = ivPickupStopReason;
    this.rvPickupStopImgs = rvPickupStopImgs;
    this.titlebarPickupStop = titlebarPickupStop;
    this.tvPickupStopReason = tvPickupStopReason;
  }

  /**
   * With attachToRoot true, the inflated view becomes a child of root. With false, a non-null root
   * only provides layout parameters.
   */
  public static PickupActivityTakeStopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeStopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PickupActivityTakeStopBinding>inflateInternal(inflater, R.layout.pickup_activity_take_stop, root, attachToRoot, component);
  }

  /**
   * The root view comes back unattached and without parent layout parameters.
   */
  public static PickupActivityTakeStopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeStopBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PickupActivityTakeStopBinding>inflateInternal(inflater, R.layout.pickup_activity_take_stop, null, false, component);
  }

  /**
   * Expects the root view of a pickup_activity_take_stop inflation.
   */
  public static PickupActivityTakeStopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupActivityTakeStopBinding bind(View view, Object component) {
    // The base bind resolves the binding registered for this layout id, and the cast narrows it to
    // this class.
    return (PickupActivityTakeStopBinding)bind(component, view, R.layout.pickup_activity_take_stop);
  }
}
