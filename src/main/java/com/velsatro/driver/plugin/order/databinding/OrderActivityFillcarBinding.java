/*
 * Holds typed references to the title view, the ListView and the swipe-refresh container of the
 * fill-car layout. Static factories inflate that layout or bind an existing view of it. The
 * overloads without a component use DataBindingUtil's default and forward to those with one. Those
 * pass this layout's id to ViewDataBinding, which supplies the concrete binding.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleView;

public abstract class OrderActivityFillcarBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor.
   */
  @NonNull
  public final TitleView flFillcarTitleLayout;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  /**
   * Keeps the views that the subclass resolved; the field count goes to ViewDataBinding.
   */
  protected OrderActivityFillcarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flFillcarTitleLayout, ListView lvList,
      MSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFillcarTitleLayout = flFillcarTitleLayout;
    this.lvList = lvList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static OrderActivityFillcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the layout joins root; otherwise root only
    // shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityFillcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityFillcarBinding>inflateInternal(inflater, R.layout.order_activity_fillcar, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityFillcarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityFillcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityFillcarBinding>inflateInternal(inflater, R.layout.order_activity_fillcar, null, false, component);
  }

  public static OrderActivityFillcarBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout; the cast relies on this layout id mapping to
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityFillcarBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderActivityFillcarBinding)bind(component, view, R.layout.order_activity_fillcar);
  }
}
