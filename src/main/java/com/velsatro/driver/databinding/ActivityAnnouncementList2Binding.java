/*
 * Holds the views of the second announcement list screen: a RecyclerView and a nested toolbar
 * binding, both supplied by a subclass constructor. The inflate and bind overloads all go to the
 * library with the activity_announcement_list2 layout. Overloads without a component use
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

public abstract class ActivityAnnouncementList2Binding extends ViewDataBinding {

  public final RecyclerView rvAnnouncementList;

  public final ToolbarBinding toolbar;

  /**
   * setContainedBinding marks the toolbar binding as nested in this one, so the library handles it
   * as a child of this binding.
   */
  protected ActivityAnnouncementList2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAnnouncementList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnnouncementList = rvAnnouncementList;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public static ActivityAnnouncementList2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementList2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAnnouncementList2Binding>inflateInternal(inflater, R.layout.activity_announcement_list2, root, attachToRoot, component);
  }

  public static ActivityAnnouncementList2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementList2Binding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityAnnouncementList2Binding>inflateInternal(inflater, R.layout.activity_announcement_list2, null, false, component);
  }

  public static ActivityAnnouncementList2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementList2Binding bind(View view, Object component) {
    // The cast relies on the view coming from the activity_announcement_list2 layout.
    return (ActivityAnnouncementList2Binding)bind(component, view, R.layout.activity_announcement_list2);
  }
}
