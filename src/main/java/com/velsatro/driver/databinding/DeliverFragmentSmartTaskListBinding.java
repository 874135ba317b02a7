/*
 * Exposes the two views of the smart task list fragment layout, a swipe-refresh wrapper and a
 * RecyclerView, as final fields, and provides the ways to obtain them. Each inflate overload ends
 * in inflateInternal with R.layout.deliver_fragment_smart_task_list. Each bind overload wraps an
 * already inflated root of that layout. In either case the concrete subclass passes the views it
 * finds to the protected constructor.
 */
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
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class DeliverFragmentSmartTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDeliverSmartTaskList;

  @NonNull
  public final MSwipeRefreshLayout srlDeliverSmartTaskList;

  /**
   * The parameters are positional. The subclass must pass the RecyclerView first and the refresh
   * layout second, which match slots 2 and 1 of its lookup table.
   */
  protected DeliverFragmentSmartTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDeliverSmartTaskList,
      MSwipeRefreshLayout srlDeliverSmartTaskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeliverSmartTaskList = rvDeliverSmartTaskList;
    this.srlDeliverSmartTaskList = srlDeliverSmartTaskList;
  }

  /**
   * Fits a fragment's view creation: passing the container with attachToRoot false gives the root
   * correct layout parameters and leaves adding it to the fragment manager.
   */
  @NonNull
  public static DeliverFragmentSmartTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentSmartTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverFragmentSmartTaskListBinding>inflateInternal(inflater, R.layout.deliver_fragment_smart_task_list, root, attachToRoot, component);
  }

  /**
   * Goes through the component overload with a null parent, so the root comes back unattached.
   */
  @NonNull
  public static DeliverFragmentSmartTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverFragmentSmartTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverFragmentSmartTaskListBinding>inflateInternal(inflater, R.layout.deliver_fragment_smart_task_list, null, false, component);
  }

  /**
   * Use this when the layout's root was inflated elsewhere. The default component is supplied.
   */
  public static DeliverFragmentSmartTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverFragmentSmartTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverFragmentSmartTaskListBinding)bind(component, view, R.layout.deliver_fragment_smart_task_list);
  }
}
