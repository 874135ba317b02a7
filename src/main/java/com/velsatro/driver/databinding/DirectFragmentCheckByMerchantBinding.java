/*
 * Holds final references to a swipe-refresh container and a RecyclerView from the
 * direct_fragment_check_by_merchant layout. Static factories inflate that layout or attach to a
 * view already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the ones that take it.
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

public abstract class DirectFragmentCheckByMerchantBinding extends ViewDataBinding {
  @NonNull
  public final MSwipeRefreshLayout freshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are passed by position from the concrete subclass and stored once. _localFieldCount
   * tells ViewDataBinding how many observables to track.
   */
  protected DirectFragmentCheckByMerchantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MSwipeRefreshLayout freshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freshLayout = freshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DirectFragmentCheckByMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectFragmentCheckByMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller must attach the
    // returned root view, for example when returning it from a fragment.
    return ViewDataBinding.<DirectFragmentCheckByMerchantBinding>inflateInternal(inflater, R.layout.direct_fragment_check_by_merchant, null, false, component);
  }

  @NonNull
  public static DirectFragmentCheckByMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectFragmentCheckByMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only provides layout
    // parameters, following LayoutInflater.
    return ViewDataBinding.<DirectFragmentCheckByMerchantBinding>inflateInternal(inflater, R.layout.direct_fragment_check_by_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static DirectFragmentCheckByMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectFragmentCheckByMerchantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding resolves the view to a binding for
    // direct_fragment_check_by_merchant.
    return (DirectFragmentCheckByMerchantBinding)bind(component, view, R.layout.direct_fragment_check_by_merchant);
  }
}
