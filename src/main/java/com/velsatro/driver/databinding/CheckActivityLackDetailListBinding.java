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
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class CheckActivityLackDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLackDetail;

  @NonNull
  public final MSwipeRefreshLayout srlLackDetail;

  protected CheckActivityLackDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLackDetail, MSwipeRefreshLayout srlLackDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLackDetail = rvLackDetail;
    this.srlLackDetail = srlLackDetail;
  }

  @NonNull
  public static CheckActivityLackDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_lack_detail_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityLackDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityLackDetailListBinding>inflateInternal(inflater, R.layout.check_activity_lack_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityLackDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_activity_lack_detail_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckActivityLackDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityLackDetailListBinding>inflateInternal(inflater, R.layout.check_activity_lack_detail_list, null, false, component);
  }

  public static CheckActivityLackDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CheckActivityLackDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckActivityLackDetailListBinding)bind(component, view, R.layout.check_activity_lack_detail_list);
  }
}
