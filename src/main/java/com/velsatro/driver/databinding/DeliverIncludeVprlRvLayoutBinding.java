/*
 * Gives typed access to the layout that pairs a swipe refresh container with a recycler view. It
 * supports callers that inflate the layout and callers that attach to a view already inflated from
 * it. Both views are final fields set once by the constructor. Every static entry point resolves
 * to the AndroidX data binding helpers with this layout's resource id, and the shorter overloads
 * supply the default binding component before delegating.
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

public abstract class DeliverIncludeVprlRvLayoutBinding extends ViewDataBinding {
  /**
   * Recycler view of the layout, assigned once in the constructor.
   */
  @NonNull
  public final RecyclerView rvLayoutCommon;

  /**
   * Swipe refresh container of the layout, assigned once in the constructor.
   */
  @NonNull
  public final MSwipeRefreshLayout srlLayoutCommon;

  /**
   * The base class stores the root and the observed field count before the two views are kept.
   */
  protected DeliverIncludeVprlRvLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLayoutCommon, MSwipeRefreshLayout srlLayoutCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLayoutCommon = rvLayoutCommon;
    this.srlLayoutCommon = srlLayoutCommon;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters.
   */
  @NonNull
  public static DeliverIncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverIncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverIncludeVprlRvLayoutBinding>inflateInternal(inflater, R.layout.deliver_include_vprl_rv_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static DeliverIncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverIncludeVprlRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverIncludeVprlRvLayoutBinding>inflateInternal(inflater, R.layout.deliver_include_vprl_rv_layout, null, false, component);
  }

  /**
   * Attaches to an existing view from this layout using the default component.
   */
  public static DeliverIncludeVprlRvLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverIncludeVprlRvLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout.
    return (DeliverIncludeVprlRvLayoutBinding)bind(component, view, R.layout.deliver_include_vprl_rv_layout);
  }
}
