/*
 * Binds the list_item_branch_node_entity layout, exposing its arrow image and two text views as
 * final fields. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete binding and calls the protected constructor with the views it found.
 * Overloads without a component use DataBindingUtil's default component.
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

public abstract class ListItemBranchNodeEntityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the LinearLayout root is held separately by
   * ListItemBranchNodeEntityBindingImpl.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Parameters are stored in the order given, with no checks beyond their types.
   */
  protected ListItemBranchNodeEntityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvAction, TextView tvWarehouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvAction = tvAction;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * attachToRoot true adds the new row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ListItemBranchNodeEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBranchNodeEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBranchNodeEntityBinding>inflateInternal(inflater, R.layout.list_item_branch_node_entity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static ListItemBranchNodeEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBranchNodeEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBranchNodeEntityBinding>inflateInternal(inflater, R.layout.list_item_branch_node_entity, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast in the next overload to succeed.
   */
  public static ListItemBranchNodeEntityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding for the layout id, which is narrowed here.
   */
  @Deprecated
  public static ListItemBranchNodeEntityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBranchNodeEntityBinding)bind(component, view, R.layout.list_item_branch_node_entity);
  }
}
