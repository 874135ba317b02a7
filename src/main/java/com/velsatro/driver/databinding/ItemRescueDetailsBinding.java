/*
 * Declares the views and the bindable variables of the rescue-detail row in
 * R.layout.item_rescue_details, and leaves the setters to a subclass. Callers get an instance
 * either from inflate, which builds the view tree, or from bind, which wraps a tree that already
 * exists. Both resolve to the same layout id. The overloads that take no component pass
 * DataBindingUtil's default component. The getters return the last values stored for the item, the
 * integer flag and the editable flag.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;

public abstract class ItemRescueDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor, so it keeps the same view instance for
   * the whole life of the binding.
   */
  public final CheckBox cbSelector;

  public final View divider;

  public final TextView flagJiSuDa;

  public final Group groupFooter;

  public final ImageView ivArrow;

  public final TextView tvAddress;

  public final TextView tvArriveTime;

  public final TextView tvDriverName;

  public final TextView tvLabelAddress;

  public final TextView tvLabelArriveTime;

  public final TextView tvLabelTip;

  public final TextView tvMerchantName;

  public final View vBg;

  /**
   * The bindable values are protected so that the concrete setters can assign them. getItem
   * returns null until setItem is given a non-null item.
   */
  @Bindable
  protected RescueDetailsResult.RescueEventDetail mItem;

  @Bindable
  protected int mFlag;

  @Bindable
  protected boolean mIsEditable;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The thirteen view arguments are stored
   * by position, so a subclass must pass them in exactly this order.
   */
  protected ItemRescueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelector, View divider, TextView flagJiSuDa, Group groupFooter, ImageView ivArrow,
      TextView tvAddress, TextView tvArriveTime, TextView tvDriverName, TextView tvLabelAddress,
      TextView tvLabelArriveTime, TextView tvLabelTip, TextView tvMerchantName, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelector = cbSelector;
    this.divider = divider;
    this.flagJiSuDa = flagJiSuDa;
    this.groupFooter = groupFooter;
    this.ivArrow = ivArrow;
    this.tvAddress = tvAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvDriverName = tvDriverName;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelArriveTime = tvLabelArriveTime;
    this.tvLabelTip = tvLabelTip;
    this.tvMerchantName = tvMerchantName;
    this.vBg = vBg;
  }

  public abstract void setItem(@Nullable RescueDetailsResult.RescueEventDetail item);

  @Nullable
  public RescueDetailsResult.RescueEventDetail getItem() {
    return mItem;
  }

  /**
   * The flag is a primitive int, so getFlag returns 0 until setFlag is called.
   */
  public abstract void setFlag(int flag);

  public int getFlag() {
    return mFlag;
  }

  public abstract void setIsEditable(boolean isEditable);

  public boolean getIsEditable() {
    return mIsEditable;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root is used only to resolve
   * layout params and the row stays detached.
   */
  @NonNull
  public static ItemRescueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRescueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescueDetailsBinding>inflateInternal(inflater, R.layout.item_rescue_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRescueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the row's layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemRescueDetailsBinding>inflateInternal(inflater, R.layout.item_rescue_details, null, false, component);
  }

  @Nullable
  public static ItemRescueDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemRescueDetailsBinding bind(View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from item_rescue_details.
    return (ItemRescueDetailsBinding)bind(component, view, R.layout.item_rescue_details);
  }
}
