/*
 * Holds the five LinearLayout views of the line_layout_map_handler layout and provides static
 * inflate and bind factories. Each factory passes that layout id and a binding component to
 * ViewDataBinding, which creates the concrete binding. Each overload that lacks a component
 * argument fills in DataBindingUtil's default component and delegates to the overload that takes
 * one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class LineLayoutMapHandlerBinding extends ViewDataBinding {
  /**
   * Fields are set once by the constructor; the CardView root is not among them and is held only
   * by LineLayoutMapHandlerBindingImpl.
   */
  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRoll;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Views are stored exactly in parameter order, and _localFieldCount goes to the base class for
   * observable tracking.
   */
  protected LineLayoutMapHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFull, LinearLayout llLine, LinearLayout llRefresh, LinearLayout llRoll,
      LinearLayout llSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFull = llFull;
    this.llLine = llLine;
    this.llRefresh = llRefresh;
    this.llRoll = llRoll;
    this.llSearch = llSearch;
  }

  /**
   * attachToRoot true adds the inflated card to root; false uses root only for layout parameters.
   */
  @NonNull
  public static LineLayoutMapHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineLayoutMapHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineLayoutMapHandlerBinding>inflateInternal(inflater, R.layout.line_layout_map_handler, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the inflated root are ignored until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static LineLayoutMapHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineLayoutMapHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LineLayoutMapHandlerBinding>inflateInternal(inflater, R.layout.line_layout_map_handler, null, false, component);
  }

  public static LineLayoutMapHandlerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base result to this type; the view must be the root of this layout.
   */
  @Deprecated
  public static LineLayoutMapHandlerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineLayoutMapHandlerBinding)bind(component, view, R.layout.line_layout_map_handler);
  }
}
