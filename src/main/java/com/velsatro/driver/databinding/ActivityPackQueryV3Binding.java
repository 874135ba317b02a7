/*
 * Holds typed references to the views of the activity_pack_query_v3 layout: an action bar with a
 * title and a back icon, a ClearEditText query field, a confirm button, a result text and a
 * recycler view. It declares no bindable variables. Its only work is handing these views to
 * callers through the static inflate and bind factories, which create or locate the binding for
 * that layout.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class ActivityPackQueryV3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ClearEditText editQuery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView result;

  /**
   * Every field is final and is set once here, so the view references never change after
   * construction.
   */
  protected ActivityPackQueryV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, TextView actionBarTitle, ImageView back, Button confirm,
      ClearEditText editQuery, RecyclerView recyclerView, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.back = back;
    this.confirm = confirm;
    this.editQuery = editQuery;
    this.recyclerView = recyclerView;
    this.result = result;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters, and the caller must add the returned view to a parent.
   */
  @NonNull
  public static ActivityPackQueryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackQueryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackQueryV3Binding>inflateInternal(inflater, R.layout.activity_pack_query_v3, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated without container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityPackQueryV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackQueryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackQueryV3Binding>inflateInternal(inflater, R.layout.activity_pack_query_v3, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from activity_pack_query_v3.
   */
  public static ActivityPackQueryV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackQueryV3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPackQueryV3Binding)bind(component, view, R.layout.activity_pack_query_v3);
  }
}
