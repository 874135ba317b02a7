/*
 * Exposes three views of the road-area group row in R.layout.item_road_area_pick_group: an arrow
 * image, a road-number text and a background view. There are no bindable variables, so callers set
 * the content of these views directly through the fields. inflate creates the row and bind wraps
 * an existing one. Each call forwards to ViewDataBinding, using the default component when none is
 * given.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemRoadAreaPickGroupBinding extends ViewDataBinding {
  public final ImageView arrow;

  public final TextView tvRoadNo;

  public final View vBg;

  /**
   * The views are assigned by position, so a subclass must pass them in the order arrow, tvRoadNo,
   * vBg.
   */
  protected ItemRoadAreaPickGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView tvRoadNo, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.tvRoadNo = tvRoadNo;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemRoadAreaPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only resolves layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoadAreaPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoadAreaPickGroupBinding>inflateInternal(inflater, R.layout.item_road_area_pick_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoadAreaPickGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoadAreaPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the row's layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemRoadAreaPickGroupBinding>inflateInternal(inflater, R.layout.item_road_area_pick_group, null, false, component);
  }

  @Nullable
  public static ItemRoadAreaPickGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemRoadAreaPickGroupBinding bind(View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // item_road_area_pick_group.
    return (ItemRoadAreaPickGroupBinding)bind(component, view, R.layout.item_road_area_pick_group);
  }
}
