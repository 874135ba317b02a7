/*
 * Declares the typed view holder for the item_pick_site_child layout, exposing a name text view
 * and a background view, with no bindable variables. Every static inflate and bind overload ends
 * in a version that passes the layout id and a component to ViewDataBinding, which creates the
 * concrete subclass. Overloads without a component use DataBindingUtil's default. With no
 * variables, the content of the views has to be set directly through the public fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class ItemPickSiteChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  /**
   * Keeps views that the subclass has already looked up; nothing else is set here.
   */
  protected ItemPickSiteChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemPickSiteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pick_site_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickSiteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickSiteChildBinding>inflateInternal(inflater, R.layout.item_pick_site_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickSiteChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pick_site_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickSiteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPickSiteChildBinding>inflateInternal(inflater, R.layout.item_pick_site_child, null, false, component);
  }

  public static ItemPickSiteChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPickSiteChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds; the result is cast to this
    // type.
    return (ItemPickSiteChildBinding)bind(component, view, R.layout.item_pick_site_child);
  }
}
