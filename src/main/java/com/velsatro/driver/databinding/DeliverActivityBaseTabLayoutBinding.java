package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliverActivityBaseTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView flDeliverTitleLayout;

  @NonNull
  public final DeliverIncludeTablayoutViewpagerBinding flTablayoutViewpager;

  protected DeliverActivityBaseTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarView flDeliverTitleLayout, DeliverIncludeTablayoutViewpagerBinding flTablayoutViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDeliverTitleLayout = flDeliverTitleLayout;
    this.flTablayoutViewpager = flTablayoutViewpager;
    setContainedBinding(this.flTablayoutViewpager);
  }

  @NonNull
  public static DeliverActivityBaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_base_tab_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityBaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityBaseTabLayoutBinding>inflateInternal(inflater, R.layout.deliver_activity_base_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeliverActivityBaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deliver_activity_base_tab_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeliverActivityBaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityBaseTabLayoutBinding>inflateInternal(inflater, R.layout.deliver_activity_base_tab_layout, null, false, component);
  }

  public static DeliverActivityBaseTabLayoutBinding bind(@NonNull View view) {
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
  public static DeliverActivityBaseTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliverActivityBaseTabLayoutBinding)bind(component, view, R.layout.deliver_activity_base_tab_layout);
  }
}
