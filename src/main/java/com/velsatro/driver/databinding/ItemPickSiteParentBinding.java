/*
 * Declares the typed view holder for the item_pick_site_parent layout: two arrow images, a
 * road-number text view and a background view, with no bindable variables. The static inflate and
 * bind overloads all end in the versions that take a component. Those versions pass the layout id
 * to ViewDataBinding so it builds the concrete subclass, and the others supply DataBindingUtil's
 * default component. View content has to be set directly through the public fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemPickSiteParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowClose;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final TextView tvRoadNo;

  @NonNull
  public final View vBg;

  /**
   * Parameters come in name order, not layout order; the subclass maps each view's slot to its
   * place.
   */
  protected ItemPickSiteParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowClose, ImageView arrowExpand, TextView tvRoadNo, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowClose = arrowClose;
    this.arrowExpand = arrowExpand;
    this.tvRoadNo = tvRoadNo;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemPickSiteParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pick_site_parent, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickSiteParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickSiteParentBinding>inflateInternal(inflater, R.layout.item_pick_site_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickSiteParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pick_site_parent, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickSiteParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPickSiteParentBinding>inflateInternal(inflater, R.layout.item_pick_site_parent, null, false, component);
  }

  public static ItemPickSiteParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPickSiteParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds; the result is cast to this
    // type.
    return (ItemPickSiteParentBinding)bind(component, view, R.layout.item_pick_site_parent);
  }
}
