package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;

public abstract class FragmentRescueDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommit;

  @Bindable
  protected int mFlag;

  protected FragmentRescueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCommit = tvCommit;
  }

  public abstract void setFlag(int flag);

  public int getFlag() {
    return mFlag;
  }

  @NonNull
  public static FragmentRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rescue_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRescueDetailsBinding>inflateInternal(inflater, R.layout.fragment_rescue_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRescueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rescue_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRescueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRescueDetailsBinding>inflateInternal(inflater, R.layout.fragment_rescue_details, null, false, component);
  }

  public static FragmentRescueDetailsBinding bind(@NonNull View view) {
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
  public static FragmentRescueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRescueDetailsBinding)bind(component, view, R.layout.fragment_rescue_details);
  }
}
