/*
 * Gives typed access to the layout that holds a tab strip and a view pager, for callers that
 * either inflate that layout or attach to a view already inflated from it. The two views are kept
 * as final fields set once by the constructor. Every static entry point ends in the AndroidX data
 * binding helpers with this layout's resource id. The shorter forms fetch the default binding
 * component and then delegate to the deprecated forms that take the component explicitly.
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

public abstract class DeliverIncludeTablayoutViewpagerBinding extends ViewDataBinding {
  /**
   * Tab strip of the layout, assigned once in the constructor.
   */
  @NonNull
  public final TabLayout tlLayoutCommon;

  /**
   * View pager of the layout, assigned once in the constructor.
   */
  @NonNull
  public final ViewPager vpLayoutCommon;

  /**
   * The base class records the root view and the number of observable fields it must track before
   * the two views are stored.
   */
  protected DeliverIncludeTablayoutViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tlLayoutCommon, ViewPager vpLayoutCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlLayoutCommon = tlLayoutCommon;
    this.vpLayoutCommon = vpLayoutCommon;
  }

  /**
   * Uses the default component; with attachToRoot true the new views join root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static DeliverIncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverIncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverIncludeTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.deliver_include_tablayout_viewpager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and carries no parent layout parameters.
   */
  @NonNull
  public static DeliverIncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverIncludeTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverIncludeTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.deliver_include_tablayout_viewpager, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static DeliverIncludeTablayoutViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverIncludeTablayoutViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so this cast only succeeds for a view
    // inflated from this layout.
    return (DeliverIncludeTablayoutViewpagerBinding)bind(component, view, R.layout.deliver_include_tablayout_viewpager);
  }
}
