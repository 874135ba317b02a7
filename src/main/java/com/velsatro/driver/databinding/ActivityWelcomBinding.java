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

public abstract class ActivityWelcomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWelcom;

  @NonNull
  public final TextView tvWelcomeJump;

  protected ActivityWelcomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWelcom, TextView tvWelcomeJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelcom = ivWelcom;
    this.tvWelcomeJump = tvWelcomeJump;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welcom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomBinding>inflateInternal(inflater, R.layout.activity_welcom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welcom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomBinding>inflateInternal(inflater, R.layout.activity_welcom, null, false, component);
  }

  public static ActivityWelcomBinding bind(@NonNull View view) {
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
  public static ActivityWelcomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomBinding)bind(component, view, R.layout.activity_welcom);
  }
}
