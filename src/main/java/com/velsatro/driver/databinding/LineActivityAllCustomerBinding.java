/*
 * Holds direct references to the twelve id-bearing views of the line_activity_all_customer layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Those calls pick the concrete subclass for the layout id, and that subclass's constructor passes
 * each view to the protected constructor here. The protected constructor stores the views in final
 * fields, so callers reach every view through a field once a factory returns.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Abstract, so instances come only from the factories below, which build the concrete subclass
 * matched to the layout.
 */
public abstract class LineActivityAllCustomerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchTitleInput;

  @NonNull
  public final ImageView ivSearchTitleInputClear;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rvSearchCustomer;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvChangeLine;

  @NonNull
  public final TextView tvChangeSite;

  @NonNull
  public final TextView tvSearchTitleSearch;

  /**
   * Each view is stored once in a final field, so a binding stays tied to one inflated view tree
   * for its whole life. _localFieldCount tells the base class how many observable fields it must
   * watch.
   */
  protected LineActivityAllCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAllSelect, ConstraintLayout clSearch, EditText etSearchTitleInput,
      ImageView ivSearchTitleInputClear, LinearLayout llHandler, LinearLayout llSubmit,
      RecyclerView rvSearchCustomer, TitleBarView title, TextView tvAllSelect,
      TextView tvChangeLine, TextView tvChangeSite, TextView tvSearchTitleSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllSelect = cbAllSelect;
    this.clSearch = clSearch;
    this.etSearchTitleInput = etSearchTitleInput;
    this.ivSearchTitleInputClear = ivSearchTitleInputClear;
    this.llHandler = llHandler;
    this.llSubmit = llSubmit;
    this.rvSearchCustomer = rvSearchCustomer;
    this.title = title;
    this.tvAllSelect = tvAllSelect;
    this.tvChangeLine = tvChangeLine;
    this.tvChangeSite = tvChangeSite;
    this.tvSearchTitleSearch = tvSearchTitleSearch;
  }

  @NonNull
  public static LineActivityAllCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers who have no custom component
    // get the same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityAllCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.line_activity_all_customer with root as parent, attaching the result only
    // when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<LineActivityAllCustomerBinding>inflateInternal(inflater, R.layout.line_activity_all_customer, root, attachToRoot, component);
  }

  @NonNull
  public static LineActivityAllCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the layout's root view is not resolved against one; use the
    // three-argument form when the root's layout params matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityAllCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the returned root view is detached, and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<LineActivityAllCustomerBinding>inflateInternal(inflater, R.layout.line_activity_all_customer, null, false, component);
  }

  public static LineActivityAllCustomerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by setContentView or in a
    // fragment's view creation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineActivityAllCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, and the cast holds because the layout id chooses this
    // type.
    return (LineActivityAllCustomerBinding)bind(component, view, R.layout.line_activity_all_customer);
  }
}
