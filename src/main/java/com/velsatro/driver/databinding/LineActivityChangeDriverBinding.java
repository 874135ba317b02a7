/*
 * Holds direct references to the eight id-bearing views of the line_activity_change_driver layout,
 * and supplies static factories that inflate it or bind an existing view of it. Every factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete
 * subclass. That subclass passes the views into the protected constructor, which keeps them in
 * final fields for callers to use.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * Abstract, so the factories must be used; they return the subclass tied to the layout id.
 */
public abstract class LineActivityChangeDriverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchTitleInput;

  @NonNull
  public final ImageView ivSearchTitleInputClear;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvSearchTitleSearch;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each view is stored once in a final field, so a binding keeps pointing at the tree it was
   * built from.
   */
  protected LineActivityChangeDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etSearchTitleInput,
      ImageView ivSearchTitleInputClear, LinearLayout llSubmit, RecyclerView rvDriver,
      TitleBarView title, TextView tvSearchTitleSearch, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearchTitleInput = etSearchTitleInput;
    this.ivSearchTitleInputClear = ivSearchTitleInputClear;
    this.llSubmit = llSubmit;
    this.rvDriver = rvDriver;
    this.title = title;
    this.tvSearchTitleSearch = tvSearchTitleSearch;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LineActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, matching the deprecated overload when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.line_activity_change_driver under root, attaches it only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<LineActivityChangeDriverBinding>inflateInternal(inflater, R.layout.line_activity_change_driver, root, attachToRoot, component);
  }

  @NonNull
  public static LineActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the caller adds the detached root view to a hierarchy itself.
    return ViewDataBinding.<LineActivityChangeDriverBinding>inflateInternal(inflater, R.layout.line_activity_change_driver, null, false, component);
  }

  public static LineActivityChangeDriverBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from line_activity_change_driver.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineActivityChangeDriverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast from ViewDataBinding holds because the layout id selects this binding type.
    return (LineActivityChangeDriverBinding)bind(component, view, R.layout.line_activity_change_driver);
  }
}
