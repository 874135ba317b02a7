/*
 * Gives typed access to the sixteen views of the line_item_line layout: four ClickButtons, an
 * arrow image, two linear layouts, a RecyclerView, a relative layout and seven text views. Callers
 * get an instance through one of the static inflate or bind methods. Each of those hands the
 * layout id and a binding component to the ViewDataBinding base class, which creates the concrete
 * binding and passes the views it found to the protected constructor. The fields are final, so
 * each view reference is fixed for the binding's life. Renaming or adding an id in the layout
 * means changing the fields, this constructor and LineItemLineBindingImpl together.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;

public abstract class LineItemLineBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is marked non-null; in
   * LineItemLineBindingImpl, llLineCard receives the layout's root view and the rest are child
   * views found by id.
   */
  @NonNull
  public final ClickButton btnAllLine;

  @NonNull
  public final ClickButton btnAllLineToast;

  @NonNull
  public final ClickButton btnChangeDriver;

  @NonNull
  public final ClickButton btnChangeDriverToast;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLineCard;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final RecyclerView quotasRecycle;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvForecastFreight;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvLineTag;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvUnReadNum;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The views
   * arrive in field-name order and are stored as given, so views passed in the wrong order land in
   * the wrong fields unless their types differ.
   */
  protected LineItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickButton btnAllLine, ClickButton btnAllLineToast, ClickButton btnChangeDriver,
      ClickButton btnChangeDriverToast, ImageView ivArrow, LinearLayout llLineCard,
      LinearLayout llUnread, RecyclerView quotasRecycle, RelativeLayout rlArrow,
      TextView tvCustomerCount, TextView tvDriver, TextView tvForecastFreight, TextView tvLineName,
      TextView tvLineTag, TextView tvMoneyNum, TextView tvUnReadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllLine = btnAllLine;
    this.btnAllLineToast = btnAllLineToast;
    this.btnChangeDriver = btnChangeDriver;
    this.btnChangeDriverToast = btnChangeDriverToast;
    this.ivArrow = ivArrow;
    this.llLineCard = llLineCard;
    this.llUnread = llUnread;
    this.quotasRecycle = quotasRecycle;
    this.rlArrow = rlArrow;
    this.tvCustomerCount = tvCustomerCount;
    this.tvDriver = tvDriver;
    this.tvForecastFreight = tvForecastFreight;
    this.tvLineName = tvLineName;
    this.tvLineTag = tvLineTag;
    this.tvMoneyNum = tvMoneyNum;
    this.tvUnReadNum = tvUnReadNum;
  }

  /**
   * Fills in the component from DataBindingUtil.getDefaultComponent. With attachToRoot true the
   * inflated view is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static LineItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.line_item_line and returns the binding tied to the new root
   * view.
   */
  @NonNull
  @Deprecated
  public static LineItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineItemLineBinding>inflateInternal(inflater, R.layout.line_item_line, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the layout_
   * attributes on the layout's root until a parent later supplies its own.
   */
  @NonNull
  public static LineItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LineItemLineBinding>inflateInternal(inflater, R.layout.line_item_line, null, false, component);
  }

  /**
   * The view must be the root of an inflated line_item_line layout, or the cast in the overload
   * below cannot yield this type.
   */
  public static LineItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind resolves the binding from the layout id and returns a plain ViewDataBinding,
   * which is narrowed here.
   */
  @Deprecated
  public static LineItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineItemLineBinding)bind(component, view, R.layout.line_item_line);
  }
}
