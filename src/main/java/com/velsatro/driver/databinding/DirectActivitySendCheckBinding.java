/*
 * Exposes a swipe-refresh container, a RecyclerView and a nested binding for the included header
 * layout of direct_activity_send_check. Static factories inflate that layout or attach to an
 * inflated view. Overloads without a component argument forward to the ones that take
 * DataBindingUtil's default component.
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

public abstract class DirectActivitySendCheckBinding extends ViewDataBinding {
  @NonNull
  public final MSwipeRefreshLayout freshLayout;

  @NonNull
  public final DirectLayoutCheckHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header is a full binding, not a plain view, so callers reach the header's own views
   * through it.
   */
  protected DirectActivitySendCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MSwipeRefreshLayout freshLayout,
      DirectLayoutCheckHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freshLayout = freshLayout;
    this.header = header;
    // Makes this binding the header's container, so rebind requests and lifecycle handling for the
    // header go through this parent.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DirectActivitySendCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectActivitySendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false. The caller must attach the
    // returned root view.
    return ViewDataBinding.<DirectActivitySendCheckBinding>inflateInternal(inflater, R.layout.direct_activity_send_check, null, false, component);
  }

  @NonNull
  public static DirectActivitySendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectActivitySendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectActivitySendCheckBinding>inflateInternal(inflater, R.layout.direct_activity_send_check, root, attachToRoot, component);
  }

  @NonNull
  public static DirectActivitySendCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectActivitySendCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding resolving the view to a binding for
    // direct_activity_send_check.
    return (DirectActivitySendCheckBinding)bind(component, view, R.layout.direct_activity_send_check);
  }
}
