/*
 * Declares the bound views of the activity_search_rescue_driver layout as public final fields: a
 * RecyclerView, a ClearEditText search box, a tip TextView, the included toolbar's own binding and
 * a search background View. It also holds a bindable RescueViewModel slot. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id, using
 * the default binding component when the caller gives none. The framework builds the concrete
 * subclass, which fills the fields through the protected constructor and decides what setVm does.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class ActivitySearchRescueDriverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchBox;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View vSearchBg;

  /**
   * Holds the model last passed to setVm and is returned by getVm. It stays null until a model is
   * set.
   */
  @Bindable
  protected RescueViewModel mVm;

  protected ActivitySearchRescueDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, ClearEditText searchBox, TextView tip,
      ToolbarBinding toolbar, View vSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.searchBox = searchBox;
    this.tip = tip;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as a child of this one, so the toolbar's pending
    // bindings run as part of this binding's pass instead of on their own.
    setContainedBinding(this.toolbar);
    this.vSearchBg = vSearchBg;
  }

  /**
   * Left abstract so the concrete subclass decides whether storing a new model also marks bindings
   * dirty.
   */
  public abstract void setVm(@Nullable RescueViewModel vm);

  @Nullable
  public RescueViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchRescueDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers that don't configure one get the same
    // behaviour as the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRescueDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchRescueDriverBinding>inflateInternal(inflater, R.layout.activity_search_rescue_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchRescueDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRescueDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivitySearchRescueDriverBinding>inflateInternal(inflater, R.layout.activity_search_rescue_driver, null, false, component);
  }

  public static ActivitySearchRescueDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchRescueDriverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from activity_search_rescue_driver instead of
    // inflating a new one. The cast relies on the framework returning the binding generated for
    // that layout id.
    return (ActivitySearchRescueDriverBinding)bind(component, view, R.layout.activity_search_rescue_driver);
  }
}
