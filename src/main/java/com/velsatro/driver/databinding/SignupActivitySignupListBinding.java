package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

public abstract class SignupActivitySignupListBinding extends ViewDataBinding {
  @NonNull
  public final TitleView flSignUpTitleLayout;

  @NonNull
  public final RecyclerView rvSignUpList;

  protected SignupActivitySignupListBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView flSignUpTitleLayout, RecyclerView rvSignUpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSignUpTitleLayout = flSignUpTitleLayout;
    this.rvSignUpList = rvSignUpList;
  }

  @NonNull
  public static SignupActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup_activity_signup_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SignupActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupActivitySignupListBinding>inflateInternal(inflater, R.layout.signup_activity_signup_list, root, attachToRoot, component);
  }

  @NonNull
  public static SignupActivitySignupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup_activity_signup_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SignupActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupActivitySignupListBinding>inflateInternal(inflater, R.layout.signup_activity_signup_list, null, false, component);
  }

  public static SignupActivitySignupListBinding bind(@NonNull View view) {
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
  public static SignupActivitySignupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignupActivitySignupListBinding)bind(component, view, R.layout.signup_activity_signup_list);
  }
}
