package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUserRegisterCheckAgree;

  @NonNull
  public final ClearEditText etUserRegisterMessageCode;

  @NonNull
  public final ClearEditText etUserRegisterPassword;

  @NonNull
  public final ClearEditText etUserRegisterPhone;

  @NonNull
  public final LinearLayout llUserRegisterCheckAgree;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvUserRegister;

  @NonNull
  public final TextView tvUserRegisterMessageGetCode;

  @NonNull
  public final TitleView userRegisterTitleView;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbUserRegisterCheckAgree, ClearEditText etUserRegisterMessageCode, ClearEditText etUserRegisterPassword, ClearEditText etUserRegisterPhone, LinearLayout llUserRegisterCheckAgree, TextView tvUserPrivacy, TextView tvUserProtocol, TextView tvUserRegister, TextView tvUserRegisterMessageGetCode, TitleView userRegisterTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserRegisterCheckAgree = cbUserRegisterCheckAgree;
    this.etUserRegisterMessageCode = etUserRegisterMessageCode;
    this.etUserRegisterPassword = etUserRegisterPassword;
    this.etUserRegisterPhone = etUserRegisterPhone;
    this.llUserRegisterCheckAgree = llUserRegisterCheckAgree;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.tvUserRegister = tvUserRegister;
    this.tvUserRegisterMessageGetCode = tvUserRegisterMessageGetCode;
    this.userRegisterTitleView = userRegisterTitleView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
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
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
