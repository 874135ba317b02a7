/*
 * Holds the four id-bearing views of the line_activity_change_line layout, and provides static
 * factories that inflate the layout or bind an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass that
 * fills the final fields through the protected constructor.
 */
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
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * Abstract, so the factories are the only source of instances, and they return the subclass bound
 * to the layout id.
 */
public abstract class LineActivityChangeLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores each view once in a final field, so the binding stays tied to its original tree.
   */
  protected LineActivityChangeLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSubmit, RecyclerView rvLine, TitleBarView title,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubmit = llSubmit;
    this.rvLine = rvLine;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LineActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so it behaves like the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.line_activity_change_line under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<LineActivityChangeLineBinding>inflateInternal(inflater, R.layout.line_activity_change_line, root, attachToRoot, component);
  }

  @NonNull
  public static LineActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a hierarchy.
    return ViewDataBinding.<LineActivityChangeLineBinding>inflateInternal(inflater, R.layout.line_activity_change_line, null, false, component);
  }

  public static LineActivityChangeLineBinding bind(@NonNull View view) {
    // For a view that was already inflated from line_activity_change_line.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineActivityChangeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guarantees this type, so the cast holds.
    return (LineActivityChangeLineBinding)bind(component, view, R.layout.line_activity_change_line);
  }
}
