package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class ActivityPickUpMaterialAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMaterialAdjustCommit;

  @NonNull
  public final EditText etMaterialAdjustActuralNum;

  @NonNull
  public final EditText etMaterialAdjustNum;

  @NonNull
  public final TitleBarView titlebarMaterialAdjust;

  @NonNull
  public final TextView tvMaterialAdjustName;

  protected ActivityPickUpMaterialAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMaterialAdjustCommit, EditText etMaterialAdjustActuralNum, EditText etMaterialAdjustNum, TitleBarView titlebarMaterialAdjust, TextView tvMaterialAdjustName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMaterialAdjustCommit = btnMaterialAdjustCommit;
    this.etMaterialAdjustActuralNum = etMaterialAdjustActuralNum;
    this.etMaterialAdjustNum = etMaterialAdjustNum;
    this.titlebarMaterialAdjust = titlebarMaterialAdjust;
    this.tvMaterialAdjustName = tvMaterialAdjustName;
  }

  @NonNull
  public static ActivityPickUpMaterialAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_up_material_adjust, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickUpMaterialAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpMaterialAdjustBinding>inflateInternal(inflater, R.layout.activity_pick_up_material_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickUpMaterialAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_up_material_adjust, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickUpMaterialAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpMaterialAdjustBinding>inflateInternal(inflater, R.layout.activity_pick_up_material_adjust, null, false, component);
  }

  public static ActivityPickUpMaterialAdjustBinding bind(@NonNull View view) {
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
  public static ActivityPickUpMaterialAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickUpMaterialAdjustBinding)bind(component, view, R.layout.activity_pick_up_material_adjust);
  }
}
