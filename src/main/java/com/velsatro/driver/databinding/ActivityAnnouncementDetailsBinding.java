/*
 * Holds the views of the announcement details screen: a nested toolbar binding, two text views and
 * a DWebView, all supplied by a subclass constructor. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with the activity_announcement_details layout. Overloads
 * without a component pass the default binding component from DataBindingUtil.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.dsbridge.DWebView;

public abstract class ActivityAnnouncementDetailsBinding extends ViewDataBinding {

  public final ToolbarBinding toolbar;

  public final TextView tvDateTime;

  public final TextView tvHeadline;

  public final DWebView x5WebView;

  /**
   * Fields are stored in the order the subclass resolved them. setContainedBinding records the
   * toolbar binding as nested inside this one, so the library treats it as a child rather than as
   * a standalone binding.
   */
  protected ActivityAnnouncementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbar, TextView tvDateTime, TextView tvHeadline,
      DWebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvDateTime = tvDateTime;
    this.tvHeadline = tvHeadline;
    this.x5WebView = x5WebView;
  }

  public static ActivityAnnouncementDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.activity_announcement_details, root, attachToRoot, component);
  }

  public static ActivityAnnouncementDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.activity_announcement_details, null, false, component);
  }

  public static ActivityAnnouncementDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailsBinding bind(View view, Object component) {
    // The cast relies on the view's tree having been inflated from the announcement details
    // layout.
    return (ActivityAnnouncementDetailsBinding)bind(component, view, R.layout.activity_announcement_details);
  }
}
