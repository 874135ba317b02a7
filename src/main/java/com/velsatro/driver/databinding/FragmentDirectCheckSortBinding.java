package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class FragmentDirectCheckSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  protected FragmentDirectCheckSortBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MSwipeRefreshLayout refreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @NonNull
  public static FragmentDirectCheckSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_direct_check_sort, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDirectCheckSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectCheckSortBinding>inflateInternal(inflater, R.layout.fragment_direct_check_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectCheckSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_direct_check_sort, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDirectCheckSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectCheckSortBinding>inflateInternal(inflater, R.layout.fragment_direct_check_sort, null, false, component);
  }

  public static FragmentDirectCheckSortBinding bind(@NonNull View view) {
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
  public static FragmentDirectCheckSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDirectCheckSortBinding)bind(component, view, R.layout.fragment_direct_check_sort);
  }
}
