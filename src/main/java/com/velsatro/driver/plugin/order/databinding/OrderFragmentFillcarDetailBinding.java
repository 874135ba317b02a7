/*
 * Gives typed access to the two views of the order_fragment_fillcar_detail layout, a swipe-refresh
 * container and a sticky-header expandable list. A binding comes either from inflating that layout
 * or from attaching to a view already inflated from it. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and hand off to the component-taking ones, which call into
 * ViewDataBinding. A subclass passes both views into the protected constructor, so the final
 * fields stay fixed for the binding's life.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.widget.StickyHeaderExpandableListView;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class OrderFragmentFillcarDetailBinding extends ViewDataBinding {
  @NonNull
  public final StickyHeaderExpandableListView expandablelist;

  @NonNull
  public final MSwipeRefreshLayout swipeContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up, so this constructor only stores them.
   */
  protected OrderFragmentFillcarDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StickyHeaderExpandableListView expandablelist,
      MSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandablelist = expandablelist;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static OrderFragmentFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static OrderFragmentFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false and a non-null root,
    // root only supplies layout parameters.
    return ViewDataBinding.<OrderFragmentFillcarDetailBinding>inflateInternal(inflater, R.layout.order_fragment_fillcar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentFillcarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static OrderFragmentFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentFillcarDetailBinding>inflateInternal(inflater, R.layout.order_fragment_fillcar_detail, null, false, component);
  }

  public static OrderFragmentFillcarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static OrderFragmentFillcarDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an order_fragment_fillcar_detail layout; the cast relies on
    // the library returning this layout's binding type.
    return (OrderFragmentFillcarDetailBinding)bind(component, view, R.layout.order_fragment_fillcar_detail);
  }
}
