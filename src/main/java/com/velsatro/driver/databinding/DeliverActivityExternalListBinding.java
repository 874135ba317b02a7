package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class DeliverActivityExternalListBinding extends ViewDataBinding {
  @NonNull
  public final TitleView flExternalListTitleLayout;

  @NonNull
  public final LinearLayout llExternalCountDown;

  @NonNull
  public final RecyclerView rvExternalList;

  @NonNull
  public final MSwipeRefreshLayout srlExternalList;

  @NonNull
  public final TextView tvExternalCountDown;

  @NonNull
  public final TextView tvExternalTip;

  protected DeliverActivityExternalListBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView flExternalListTitleLayout, LinearLayout llExternalCountDown, RecyclerView rvExternalList, MSwipeRefreshLayout srlExternalList, TextView tvExternalCountDown, TextView tvExternalTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExternalListTitleLayout = flExternalListTitleLayout;
    this.llExternalCountDown = llExternalCountDown;
    this.rvExternalList = rvExternalList;
    this.srlExternalList = srlExternalList;
    this.tvExternalCountDown = tvExternalCountDown;
    this.tvExternalTip = tvExternalTip;
  }

  @NonNull
  public static DeliverActivityExternalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalListBinding>inflateInternal(inflater, R.layout.deliver_activity_external_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityExternalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_external_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityExternalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityExternalListBinding>inflateInternal(inflater, R.layout.deliver_activity_external_list, null, false, component);
  }

  public static DeliverActivityExternalListBinding bind(@NonNull View view) {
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
  public static DeliverActivityExternalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityExternalListBinding)bind(component, view, R.layout.deliver_activity_external_list);
  }
}
