/*
 * Holds the check center screen's views: a swipe refresh container, a RecyclerView and a nested
 * toolbar binding. It also holds a CheckCenterViewModel that the implementation reads to drive the
 * refresh indicator. getVm returns whatever setVm last stored, and setVm is left to the subclass
 * so that storing a model can also schedule a rebind. The inflate and bind overloads go to the
 * library with the activity_check_center layout.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class ActivityCheckCenterBinding extends ViewDataBinding {

  @NonNull
  public final MSwipeRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected CheckCenterViewModel mVm;

  protected ActivityCheckCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MSwipeRefreshLayout refreshContainer, RecyclerView rv, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.rv = rv;
    this.toolbar = toolbar;
    // The toolbar is linked as a nested binding of this one.
    setContainedBinding(this.toolbar);
  }

  public CheckCenterViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind. Setting null is
   * allowed, and it turns the refresh indicator off on the next pass.
   */
  public abstract void setVm(CheckCenterViewModel VM);

  public static ActivityCheckCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCheckCenterBinding>inflateInternal(inflater, R.layout.activity_check_center, root, attachToRoot, component);
  }

  public static ActivityCheckCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCenterBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCheckCenterBinding>inflateInternal(inflater, R.layout.activity_check_center, null, false, component);
  }

  public static ActivityCheckCenterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCenterBinding bind(View view, Object component) {
    return (ActivityCheckCenterBinding)bind(component, view, R.layout.activity_check_center);
  }
}
