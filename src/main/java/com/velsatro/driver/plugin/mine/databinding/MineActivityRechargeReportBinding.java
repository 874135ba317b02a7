/*
 * Holds typed references to the title bar, list and floating button of the
 * mine_activity_recharge_report layout. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap a view already inflated from it with the inherited bind
 * method. Overloads without a component argument fill in DataBindingUtil's default component. The
 * root, a CoordinatorLayout, is kept privately in the subclass and not exposed here.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.widget.FloatingTextActionButton;
import com.velsatro.driver.ui.view.TitleView;

public abstract class MineActivityRechargeReportBinding extends ViewDataBinding {
  /**
   * Its name mirrors the view id fabScan as written.
   */
  @NonNull
  public final FloatingTextActionButton fabScan;

  @NonNull
  public final TitleView flRechargeTitleLayout;

  /**
   * The list view. It is named after the id rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The view parameters are in field order: fabScan, then the title view, then the list. The
   * subclass takes them from slots 3, 1 and 2.
   */
  protected MineActivityRechargeReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingTextActionButton fabScan, TitleView flRechargeTitleLayout,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabScan = fabScan;
    this.flRechargeTitleLayout = flRechargeTitleLayout;
    this.rv = rv;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static MineActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout this binding type is built from.
    return ViewDataBinding.<MineActivityRechargeReportBinding>inflateInternal(inflater, R.layout.mine_activity_recharge_report, root, attachToRoot, component);
  }

  /**
   * No parent: delegates with the default component, which leads to a null root and attachToRoot
   * false.
   */
  @NonNull
  public static MineActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityRechargeReportBinding>inflateInternal(inflater, R.layout.mine_activity_recharge_report, null, false, component);
  }

  /**
   * Attaches to a view already inflated from mine_activity_recharge_report instead of creating a
   * new one.
   */
  public static MineActivityRechargeReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityRechargeReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by the inherited bind method.
    return (MineActivityRechargeReportBinding)bind(component, view, R.layout.mine_activity_recharge_report);
  }
}
