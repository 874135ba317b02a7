/*
 * Holds typed references to the views of the goods-allocation check layout and three bindable
 * inputs: route data, the allocation result and a click handler. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, which returns the concrete subclass; the views
 * then arrive through the constructor. The setters are abstract so the subclass can mark what
 * changed and schedule a rebind, while the getters only read the protected fields. The toolbar is
 * a nested binding rather than a view, so it is attached as a contained binding and rebinds
 * together with this one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout;

@SuppressWarnings("deprecation")
public abstract class ActivityCheckStationGoodsAllocationListBinding extends ViewDataBinding {

  @NonNull
  public final Group groupLack;

  @NonNull
  public final Group groupSum;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar layout; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCheckDone;

  @NonNull
  public final TextView tvCheckGoodsPaperUse;

  @NonNull
  public final TextView tvHeadInfo;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvLackInfo;

  @NonNull
  public final TextView tvPackageCheckSum;

  @NonNull
  public final TextView tvPackageSum;

  @NonNull
  public final TextView tvStandardCheckSum;

  @NonNull
  public final TextView tvStandardSum;

  @NonNull
  public final View vLack;

  @NonNull
  public final View vSum;

  /**
   * Source of the header text, which joins its date, batch name and task name.
   */
  @Bindable
  protected CheckingCenterItemVo mRouteData;

  /**
   * Source of the out-of-stock figure shown in tvLackInfo.
   */
  @Bindable
  protected CheckStationGoodsAllocationResult mData;

  /**
   * Receives the lack and confirm clicks once the subclass wires listeners to it.
   */
  @Bindable
  protected CheckStationGoodsAllocationListActivity.ClickHandler mHandler;

  protected ActivityCheckStationGoodsAllocationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupLack, Group groupSum, ImageView ivArrow4, RecyclerView rv,
      VpSwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbar, TextView tvCheckDone,
      TextView tvCheckGoodsPaperUse, TextView tvHeadInfo, TextView tvLack, TextView tvLackInfo,
      TextView tvPackageCheckSum, TextView tvPackageSum, TextView tvStandardCheckSum,
      TextView tvStandardSum, View vLack, View vSum) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes one, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLack = groupLack;
    this.groupSum = groupSum;
    this.ivArrow4 = ivArrow4;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so its rebind requests are routed through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.toolbar);
    this.tvCheckDone = tvCheckDone;
    this.tvCheckGoodsPaperUse = tvCheckGoodsPaperUse;
    this.tvHeadInfo = tvHeadInfo;
    this.tvLack = tvLack;
    this.tvLackInfo = tvLackInfo;
    this.tvPackageCheckSum = tvPackageCheckSum;
    this.tvPackageSum = tvPackageSum;
    this.tvStandardCheckSum = tvStandardCheckSum;
    this.tvStandardSum = tvStandardSum;
    this.vLack = vLack;
    this.vSum = vSum;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; views change on the
   * next binding pass, not inside this call.
   */
  public abstract void setRouteData(@Nullable CheckingCenterItemVo routeData);

  /**
   * Returns whatever was last passed to setRouteData, or null before the first call.
   */
  @Nullable
  public CheckingCenterItemVo getRouteData() {
    return mRouteData;
  }

  public abstract void setData(@Nullable CheckStationGoodsAllocationResult data);

  @Nullable
  public CheckStationGoodsAllocationResult getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable CheckStationGoodsAllocationListActivity.ClickHandler handler);

  @Nullable
  public CheckStationGoodsAllocationListActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Convenience overload that uses the default binding component set on DataBindingUtil.
   */
  @NonNull
  public static ActivityCheckStationGoodsAllocationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationGoodsAllocationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into the given parent and builds the binding from the
    // resulting view tree.
    return ViewDataBinding.<ActivityCheckStationGoodsAllocationListBinding>inflateInternal(inflater, R.layout.activity_check_station_goods_allocation_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is returned unattached and the caller adds it, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityCheckStationGoodsAllocationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationGoodsAllocationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStationGoodsAllocationListBinding>inflateInternal(inflater, R.layout.activity_check_station_goods_allocation_list, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityCheckStationGoodsAllocationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStationGoodsAllocationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (ActivityCheckStationGoodsAllocationListBinding)bind(component, view, R.layout.activity_check_station_goods_allocation_list);
  }
}
