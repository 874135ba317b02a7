/*
 * Declares the typed view holder for the item_handle_result layout: a check box, a text view and a
 * divider, plus two bindable values, a handle entry and a checked state. Every static inflate and
 * bind overload ends in a version that takes a component. That version passes the layout id to
 * ViewDataBinding, which builds the concrete subclass, and the shorter overloads supply
 * DataBindingUtil's default component. The setters are abstract, so storing each value and pushing
 * it into the views is left to the subclass, while the getters read the protected fields directly.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;

public abstract class ItemHandleResultBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  /**
   * Holds the last value given to setItem; null is allowed, and getItem returns it unchanged.
   */
  @Bindable
  protected BssEventDetailVo.HandlesBean mItem;

  /**
   * A primitive, so it reads false until setIsChecked is called.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * The subclass has already looked these views up; the constructor only keeps them so callers can
   * reach them as final fields.
   */
  protected ItemHandleResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, TextView content, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.content = content;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable BssEventDetailVo.HandlesBean item);

  @Nullable
  public BssEventDetailVo.HandlesBean getItem() {
    return mItem;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ItemHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_handle_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHandleResultBinding>inflateInternal(inflater, R.layout.item_handle_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHandleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_handle_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHandleResultBinding>inflateInternal(inflater, R.layout.item_handle_result, null, false, component);
  }

  public static ItemHandleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHandleResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the result is
    // then cast to this type.
    return (ItemHandleResultBinding)bind(component, view, R.layout.item_handle_result);
  }
}
