/*
 * Exposes the signing task list screen's TitleView, RecyclerView and MSwipeRefreshLayout as public
 * final fields. It also provides static factories that inflate signing_activity_task_list or bind
 * an already inflated root view. A concrete subclass is expected to find the views and pass them
 * to the protected constructor, which only stores them. Overloads lacking a component use
 * DataBindingUtil's default component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class SigningActivityTaskListBinding extends ViewDataBinding {
  public final TitleView flSigningTitleLayout;

  public final RecyclerView rvSigningTaskList;

  public final MSwipeRefreshLayout srlSigningLayout;

  protected SigningActivityTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flSigningTitleLayout, RecyclerView rvSigningTaskList,
      MSwipeRefreshLayout srlSigningLayout) {
    // Forwards the observable-field count to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSigningTitleLayout = flSigningTitleLayout;
    this.rvSigningTaskList = rvSigningTaskList;
    this.srlSigningLayout = srlSigningLayout;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root, if not null,
   * only lends layout parameters.
   */
  public static SigningActivityTaskListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SigningActivityTaskListBinding>inflateInternal(inflater, R.layout.signing_activity_task_list, root, attachToRoot, component);
  }

  /**
   * Returns an unattached root view that the caller must add to a container.
   */
  public static SigningActivityTaskListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SigningActivityTaskListBinding>inflateInternal(inflater, R.layout.signing_activity_task_list, null, false, component);
  }

  /**
   * The view must be the root of a signing_activity_task_list inflation.
   */
  public static SigningActivityTaskListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskListBinding bind(View view, Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it to this
    // class.
    return (SigningActivityTaskListBinding)bind(component, view, R.layout.signing_activity_task_list);
  }
}
