/*
 * Holds typed references to the four views of the check_activity_difference_list layout: a title
 * bar, a refresh layout, a recycler view and a commit button. The inflate overloads create the
 * tree and bind wraps an existing one; overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins. Those twins hold the only
 * ViewDataBinding calls, each carrying this layout id, and a subclass then supplies the four views
 * through the constructor.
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
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class CheckActivityDifferenceListBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnCheckDiffCommit;

  @NonNull
  public final RecyclerView rvCheckDiffList;

  @NonNull
  public final MSwipeRefreshLayout srlCheckDiffList;

  @NonNull
  public final TitleBarView titlebarCheckDiffList;

  /**
   * Each field is final and assigned only here; a subclass must pass views in this exact parameter
   * order.
   */
  protected CheckActivityDifferenceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnCheckDiffCommit, RecyclerView rvCheckDiffList,
      MSwipeRefreshLayout srlCheckDiffList, TitleBarView titlebarCheckDiffList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckDiffCommit = btnCheckDiffCommit;
    this.rvCheckDiffList = rvCheckDiffList;
    this.srlCheckDiffList = srlCheckDiffList;
    this.titlebarCheckDiffList = titlebarCheckDiffList;
  }

  @NonNull
  public static CheckActivityDifferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so the deprecated overload does the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<CheckActivityDifferenceListBinding>inflateInternal(inflater, R.layout.check_activity_difference_list, null, false, component);
  }

  @NonNull
  public static CheckActivityDifferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent-aware path: attachToRoot chooses between adding the root to that parent now or
    // only using the parent for layout attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityDifferenceListBinding>inflateInternal(inflater, R.layout.check_activity_difference_list, root, attachToRoot, component);
  }

  public static CheckActivityDifferenceListBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityDifferenceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from check_activity_difference_list.
    return (CheckActivityDifferenceListBinding)bind(component, view, R.layout.check_activity_difference_list);
  }
}
