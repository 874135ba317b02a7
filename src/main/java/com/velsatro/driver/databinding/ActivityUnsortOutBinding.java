package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ActivityUnsortOutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityUnsortOutBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUnsortOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unsort_out, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUnsortOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnsortOutBinding>inflateInternal(inflater, R.layout.activity_unsort_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnsortOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unsort_out, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUnsortOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnsortOutBinding>inflateInternal(inflater, R.layout.activity_unsort_out, null, false, component);
  }

  public static ActivityUnsortOutBinding bind(@NonNull View view) {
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
  public static ActivityUnsortOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnsortOutBinding)bind(component, view, R.layout.activity_unsort_out);
  }
}
