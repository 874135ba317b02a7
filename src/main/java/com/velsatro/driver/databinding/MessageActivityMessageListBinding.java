/*
 * Gives typed access to three views of the message_activity_message_list layout: a TitleView, a
 * RecyclerView and an MSwipeRefreshLayout. The static inflate and bind factories pass that layout
 * id and a component to ViewDataBinding, which creates the concrete binding and hands the found
 * views to the protected constructor. Overloads without a component fill in DataBindingUtil's
 * default component.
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
import com.velsatro.driver.ui.view.TitleView;

public abstract class MessageActivityMessageListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the LinearLayout root is kept only by
   * MessageActivityMessageListBindingImpl.
   */
  @NonNull
  public final TitleView flMessageListTitleLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final MSwipeRefreshLayout srlMessageList;

  /**
   * The three views are stored as given; _localFieldCount goes to the base class for observable
   * tracking.
   */
  protected MessageActivityMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flMessageListTitleLayout, RecyclerView rvMessageList,
      MSwipeRefreshLayout srlMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessageListTitleLayout = flMessageListTitleLayout;
    this.rvMessageList = rvMessageList;
    this.srlMessageList = srlMessageList;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false lets root supply layout parameters
   * only.
   */
  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivityMessageListBinding>inflateInternal(inflater, R.layout.message_activity_message_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored until it is attached.
   */
  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageActivityMessageListBinding>inflateInternal(inflater, R.layout.message_activity_message_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated message_activity_message_list layout.
   */
  public static MessageActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base bind result to this type.
   */
  @Deprecated
  public static MessageActivityMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MessageActivityMessageListBinding)bind(component, view, R.layout.message_activity_message_list);
  }
}
