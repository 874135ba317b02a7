/*
 * Abstract binding for the goods discount list screen, exposing its title bar, swipe refresh
 * container and list as fields. Every inflate and bind entry point goes through ViewDataBinding
 * with the deliver_activity_goods_discount_list layout id, and the library picks the concrete
 * implementation for that id. The overloads without a component pass DataBindingUtil's default
 * one.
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
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class DeliverActivityGoodsDiscountListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoodsDiscountList;

  @NonNull
  public final MSwipeRefreshLayout srlGoodsDiscountList;

  @NonNull
  public final TitleBarView titlebarGoodsDiscountList;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the implementation passes 0.
   */
  protected DeliverActivityGoodsDiscountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGoodsDiscountList,
      MSwipeRefreshLayout srlGoodsDiscountList, TitleBarView titlebarGoodsDiscountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsDiscountList = rvGoodsDiscountList;
    this.srlGoodsDiscountList = srlGoodsDiscountList;
    this.titlebarGoodsDiscountList = titlebarGoodsDiscountList;
  }

  /**
   * When root is not null it supplies layout params for the inflated root view, and with
   * attachToRoot true the view is also added to it.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliverActivityGoodsDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityGoodsDiscountListBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against any container until a caller adds the view.
   */
  @NonNull
  public static DeliverActivityGoodsDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliverActivityGoodsDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverActivityGoodsDiscountListBinding>inflateInternal(inflater, R.layout.deliver_activity_goods_discount_list, null, false, component);
  }

  /**
   * view must be the root of this layout; the cast works because the layout id selects this
   * class's implementation.
   */
  public static DeliverActivityGoodsDiscountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverActivityGoodsDiscountListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliverActivityGoodsDiscountListBinding)bind(component, view, R.layout.deliver_activity_goods_discount_list);
  }
}
