/*
 * Gives typed access to the seven views of the fill-car detail layout: a title view, an image
 * view, two linear layouts, two text views and a ViewPager. Static factories inflate that layout
 * or bind a view already made from it. Short overloads add DataBindingUtil's default component and
 * forward to the overloads that take one, and those pass this layout's id to ViewDataBinding for
 * the concrete binding. The constructor takes the views in alphabetical field order, which the
 * subclass must match.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.ui.view.TitleView;

public abstract class OrderActivityFillcarDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor.
   */
  @NonNull
  public final TitleView flFillcarDetailTitleLayout;

  @NonNull
  public final ImageView indicater;

  @NonNull
  public final LinearLayout llCityList;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvPickupDone;

  @NonNull
  public final TextView tvPickuping;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores the views that the subclass resolved, in the same order as the parameters; the field
   * count goes to ViewDataBinding.
   */
  protected OrderActivityFillcarDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView flFillcarDetailTitleLayout, ImageView indicater,
      LinearLayout llCityList, LinearLayout llDownload, TextView tvPickupDone, TextView tvPickuping,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFillcarDetailTitleLayout = flFillcarDetailTitleLayout;
    this.indicater = indicater;
    this.llCityList = llCityList;
    this.llDownload = llDownload;
    this.tvPickupDone = tvPickupDone;
    this.tvPickuping = tvPickuping;
    this.vp = vp;
  }

  @NonNull
  public static OrderActivityFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the layout to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityFillcarDetailBinding>inflateInternal(inflater, R.layout.order_activity_fillcar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityFillcarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityFillcarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityFillcarDetailBinding>inflateInternal(inflater, R.layout.order_activity_fillcar_detail, null, false, component);
  }

  public static OrderActivityFillcarDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the cast assumes this layout id yields this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityFillcarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderActivityFillcarDetailBinding)bind(component, view, R.layout.order_activity_fillcar_detail);
  }
}
