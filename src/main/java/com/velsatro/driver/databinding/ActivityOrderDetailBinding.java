/*
 * Holds typed references to the three text views and the included toolbar binding of the
 * activity_order_detail layout, plus one bindable WorkOrderVo order variable. Instances come from
 * the static inflate or bind factories. setOrder is abstract and is implemented by the subclass,
 * which fills the text views from the order on the next rebind. getOrder returns the last value
 * set, or null before any set.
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

import com.velsatro.driver.R;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvHeadline;

  /**
   * Source of the headline, date and content texts; when it is null, all three texts are set to
   * null.
   */
  @Bindable
  protected WorkOrderVo mOrder;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbar, TextView tvContent, TextView tvDateTime,
      TextView tvHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes the included toolbar binding a child of this one, so its rebinds run through this
    // binding.
    setContainedBinding(this.toolbar);
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvHeadline = tvHeadline;
  }

  public abstract void setOrder(@Nullable WorkOrderVo order);

  @Nullable
  public WorkOrderVo getOrder() {
    return mOrder;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters,
   * and the caller must add the returned view itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must have been inflated from
   * activity_order_detail.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
