/*
 * Declares the typed view holder for the item_rescue layout: a divider, an arrow image, a
 * BadgeView for the rescue type and two text views, plus three bindable values: an event, an int
 * flag and a type string. The static inflate and bind overloads all end in the versions that take
 * a component. Those versions pass the layout id to ViewDataBinding so it creates the concrete
 * subclass, and the shorter overloads use DataBindingUtil's default component. The setters are
 * abstract, so storing each value and updating the views falls to the subclass, while the getters
 * return the protected fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.widget.BadgeView;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;

public abstract class ItemRescueBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final BadgeView rescueType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndPoint;

  /**
   * Null until setEvent is called; getEvent then returns null.
   */
  @Bindable
  protected RescueListResult.RescueEvent mEvent;

  /**
   * A primitive int, so it reads 0 until setFlag is called.
   */
  @Bindable
  protected int mFlag;

  /**
   * Null until setType is called; getType then returns null.
   */
  @Bindable
  protected String mType;

  /**
   * The subclass hands over views already looked up, in this parameter order; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ItemRescueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivArrow, BadgeView rescueType, TextView tvDesc,
      TextView tvEndPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.rescueType = rescueType;
    this.tvDesc = tvDesc;
    this.tvEndPoint = tvEndPoint;
  }

  public abstract void setFlag(int flag);

  public int getFlag() {
    return mFlag;
  }

  public abstract void setEvent(@Nullable RescueListResult.RescueEvent event);

  @Nullable
  public RescueListResult.RescueEvent getEvent() {
    return mEvent;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static ItemRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_rescue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescueBinding>inflateInternal(inflater, R.layout.item_rescue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_rescue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRescueBinding>inflateInternal(inflater, R.layout.item_rescue, null, false, component);
  }

  public static ItemRescueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRescueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view; the result is
    // cast to this type.
    return (ItemRescueBinding)bind(component, view, R.layout.item_rescue);
  }
}
