package com.velsatro.driver.guide.databinding;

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

import com.velsatro.driver.guide.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class GuideActivityDotSetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvBackgroundLabel;

  @NonNull
  public final TextView tvBackgroundSet;

  @NonNull
  public final TextView tvBatteryAlreadySet;

  @NonNull
  public final TextView tvBatteryLabel;

  @NonNull
  public final TextView tvBatterySet;

  protected GuideActivityDotSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCourse, RelativeLayout rlBackground, RelativeLayout rlBattery,
      TitleBarView titlebar, TextView tvBackgroundLabel, TextView tvBackgroundSet,
      TextView tvBatteryAlreadySet, TextView tvBatteryLabel, TextView tvBatterySet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCourse = llCourse;
    this.rlBackground = rlBackground;
    this.rlBattery = rlBattery;
    this.titlebar = titlebar;
    this.tvBackgroundLabel = tvBackgroundLabel;
    this.tvBackgroundSet = tvBackgroundSet;
    this.tvBatteryAlreadySet = tvBatteryAlreadySet;
    this.tvBatteryLabel = tvBatteryLabel;
    this.tvBatterySet = tvBatterySet;
  }

  @NonNull
  public static GuideActivityDotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static GuideActivityDotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideActivityDotSetBinding>inflateInternal(inflater, R.layout.guide_activity_dot_set, root, attachToRoot, component);
  }

  @NonNull
  public static GuideActivityDotSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static GuideActivityDotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideActivityDotSetBinding>inflateInternal(inflater, R.layout.guide_activity_dot_set, null, false, component);
  }

  public static GuideActivityDotSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static GuideActivityDotSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideActivityDotSetBinding)bind(component, view, R.layout.guide_activity_dot_set);
  }
}
