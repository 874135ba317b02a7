/*
 * Gives typed access to three views of the signing task detail screen: a TitleView, a RecyclerView
 * and a task-number TextView. It also provides static ways to create the binding, either by
 * inflating signing_activity_task_detail or by binding an existing view. The concrete subclass
 * locates the views and hands them to the protected constructor, which only stores them.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;

public abstract class SigningActivityTaskDetailBinding extends ViewDataBinding {
  public final TitleView flSigningDetailTitleLayout;

  public final RecyclerView rvSigningDetailList;

  public final TextView tvSigningDetailTaskNo;

  protected SigningActivityTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flSigningDetailTitleLayout,
      RecyclerView rvSigningDetailList, TextView tvSigningDetailTaskNo) {
    // Passes the local field count through to the base class; the Impl subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSigningDetailTitleLayout = flSigningDetailTitleLayout;
    this.rvSigningDetailList = rvSigningDetailList;
    this.tvSigningDetailTaskNo = tvSigningDetailTaskNo;
  }

  /**
   * Forwards to the deprecated variant, supplying DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  public static SigningActivityTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SigningActivityTaskDetailBinding>inflateInternal(inflater, R.layout.signing_activity_task_detail, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller places the returned root view.
   */
  public static SigningActivityTaskDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SigningActivityTaskDetailBinding>inflateInternal(inflater, R.layout.signing_activity_task_detail, null, false, component);
  }

  /**
   * The view must be the root from a signing_activity_task_detail inflation.
   */
  public static SigningActivityTaskDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigningActivityTaskDetailBinding bind(View view, Object component) {
    return (SigningActivityTaskDetailBinding)bind(component, view, R.layout.signing_activity_task_detail);
  }
}
