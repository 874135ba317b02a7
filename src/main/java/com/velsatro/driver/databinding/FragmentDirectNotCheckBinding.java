package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class FragmentDirectNotCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlGoodsShelf;

  @NonNull
  public final TextView tvGoodShelf;

  protected FragmentDirectNotCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MSwipeRefreshLayout refreshLayout, RelativeLayout rlGoodsShelf, TextView tvGoodShelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlGoodsShelf = rlGoodsShelf;
    this.tvGoodShelf = tvGoodShelf;
  }

  @NonNull
  public static FragmentDirectNotCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_direct_not_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDirectNotCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectNotCheckBinding>inflateInternal(inflater, R.layout.fragment_direct_not_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectNotCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_direct_not_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDirectNotCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectNotCheckBinding>inflateInternal(inflater, R.layout.fragment_direct_not_check, null, false, component);
  }

  public static FragmentDirectNotCheckBinding bind(@NonNull View view) {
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
  public static FragmentDirectNotCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDirectNotCheckBinding)bind(component, view, R.layout.fragment_direct_not_check);
  }
}
