/*
 * Declares the bound views of the activity_site_check layout: a TabLayout, a ViewPager and the
 * included toolbar's own binding, all public final. The static inflate overloads pass this layout
 * id to ViewDataBinding.inflateInternal, and bind wraps an already inflated view, using the
 * default component when none is given. The framework-created subclass fills the fields through
 * the protected constructor.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;

public abstract class ActivitySiteCheckBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  protected ActivitySiteCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, ToolbarBinding toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as a child, so its pending bindings run as part of
    // this binding's pass.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  @NonNull
  public static ActivitySiteCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySiteCheckBinding>inflateInternal(inflater, R.layout.activity_site_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivitySiteCheckBinding>inflateInternal(inflater, R.layout.activity_site_check, null, false, component);
  }

  public static ActivitySiteCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_site_check. The cast relies on the
    // framework returning the binding generated for that layout id.
    return (ActivitySiteCheckBinding)bind(component, view, R.layout.activity_site_check);
  }
}
