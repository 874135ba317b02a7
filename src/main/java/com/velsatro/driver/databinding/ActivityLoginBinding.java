/*
 * Exposes the views of the login screen layout as typed final fields and offers static ways to get
 * them: inflate builds a new view tree from R.layout.activity_login, while bind wraps a tree that
 * already exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and pass it to the component-taking overloads, which hand the layout id to ViewDataBinding. A
 * concrete subclass finds the views and passes them through the protected constructor. Callers
 * then read fields such as etUserLoginAccountName directly instead of calling findViewById.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.widget.ClearEditText;

/**
 * Holds no view lookup of its own; ActivityLoginBindingImpl resolves each view by id and passes
 * them all to the constructor below.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etUserLoginAccountName;

  @NonNull
  public final ClearEditText etUserLoginAccountPassword;

  @NonNull
  public final ClearEditText etUserLoginMessageCode;

  @NonNull
  public final ClearEditText etUserLoginMessagePhone;

  @NonNull
  public final ImageView ivUserLoginLogo;

  @NonNull
  public final LinearLayout llUserLoginAccountLogin;

  @NonNull
  public final LinearLayout llUserLoginMessageLogin;

  @NonNull
  public final TextView tvUserLoginAccountLogin;

  @NonNull
  public final TextView tvUserLoginForgetPassword;

  @NonNull
  public final TextView tvUserLoginLogin;

  @NonNull
  public final TextView tvUserLoginMessageGetCode;

  @NonNull
  public final TextView tvUserLoginMessageLogin;

  @NonNull
  public final TextView tvUserLoginRegister;

  @NonNull
  public final TextView tvUserLoginVersion;

  @NonNull
  public final View viewUserLoginAccountLogin;

  @NonNull
  public final View viewUserLoginMessageLogin;

  /**
   * Parameters come in alphabetical field order, not the order of the views in the layout, so a
   * subclass must put each view in the matching position. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText etUserLoginAccountName, ClearEditText etUserLoginAccountPassword, ClearEditText etUserLoginMessageCode, ClearEditText etUserLoginMessagePhone, ImageView ivUserLoginLogo, LinearLayout llUserLoginAccountLogin, LinearLayout llUserLoginMessageLogin, TextView tvUserLoginAccountLogin, TextView tvUserLoginForgetPassword, TextView tvUserLoginLogin, TextView tvUserLoginMessageGetCode, TextView tvUserLoginMessageLogin, TextView tvUserLoginRegister, TextView tvUserLoginVersion, View viewUserLoginAccountLogin, View viewUserLoginMessageLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserLoginAccountName = etUserLoginAccountName;
    this.etUserLoginAccountPassword = etUserLoginAccountPassword;
    this.etUserLoginMessageCode = etUserLoginMessageCode;
    this.etUserLoginMessagePhone = etUserLoginMessagePhone;
    this.ivUserLoginLogo = ivUserLoginLogo;
    this.llUserLoginAccountLogin = llUserLoginAccountLogin;
    this.llUserLoginMessageLogin = llUserLoginMessageLogin;
    this.tvUserLoginAccountLogin = tvUserLoginAccountLogin;
    this.tvUserLoginForgetPassword = tvUserLoginForgetPassword;
    this.tvUserLoginLogin = tvUserLoginLogin;
    this.tvUserLoginMessageGetCode = tvUserLoginMessageGetCode;
    this.tvUserLoginMessageLogin = tvUserLoginMessageLogin;
    this.tvUserLoginRegister = tvUserLoginRegister;
    this.tvUserLoginVersion = tvUserLoginVersion;
    this.viewUserLoginAccountLogin = viewUserLoginAccountLogin;
    this.viewUserLoginMessageLogin = viewUserLoginMessageLogin;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the caller attaches binding.getRoot() later.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout and creating the binding for that tree happen in one call; the result
    // is cast to this type through the type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is created detached and without parent layout parameters;
    // the caller must attach getRoot() itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Creates no views; use it when activity_login is already inflated, for example by
   * setContentView with the layout id.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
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
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for view; the cast assumes
    // view holds activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
