/*
 * Holds typed references to the views of the mine_activity_my_info layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in the ViewDataBinding base class. That class inflates or wraps the layout and
 * returns an object of this type, whose fields are filled by the subclass constructor. The fields
 * are final and set once, so a caller can keep them for as long as it holds the binding. The root
 * LinearLayout, a TitleView and six ItemFunctionInfoView rows are exposed.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView;
import com.velsatro.driver.ui.view.TitleView;

public abstract class MineActivityMyInfoBinding extends ViewDataBinding {
  /**
   * Six rows of the same ItemFunctionInfoView type follow. Each field name mirrors its view id, so
   * the view with id fl_user_info_head is reached as flUserInfoHead.
   */
  @NonNull
  public final ItemFunctionInfoView flUserInfoCarinfo;

  @NonNull
  public final ItemFunctionInfoView flUserInfoHead;

  @NonNull
  public final ItemFunctionInfoView flUserInfoName;

  @NonNull
  public final ItemFunctionInfoView flUserInfoNo;

  @NonNull
  public final ItemFunctionInfoView flUserInfoPhone;

  @NonNull
  public final ItemFunctionInfoView flUserInfoSex;

  /**
   * Content container. In the subclass it is also the layout root, taken from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleView rlUserInfoTitleLayout;

  /**
   * Views arrive in the order declared here, not in view-id order, so a caller must pass them in
   * exactly this sequence. The first three arguments go unchanged to ViewDataBinding.
   */
  protected MineActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFunctionInfoView flUserInfoCarinfo, ItemFunctionInfoView flUserInfoHead,
      ItemFunctionInfoView flUserInfoName, ItemFunctionInfoView flUserInfoNo,
      ItemFunctionInfoView flUserInfoPhone, ItemFunctionInfoView flUserInfoSex, LinearLayout llContent,
      TitleView rlUserInfoTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUserInfoCarinfo = flUserInfoCarinfo;
    this.flUserInfoHead = flUserInfoHead;
    this.flUserInfoName = flUserInfoName;
    this.flUserInfoNo = flUserInfoNo;
    this.flUserInfoPhone = flUserInfoPhone;
    this.flUserInfoSex = flUserInfoSex;
    this.llContent = llContent;
    this.rlUserInfoTitleLayout = rlUserInfoTitleLayout;
  }

  /**
   * Uses the app-wide default DataBindingComponent. root supplies layout parameters, and when
   * attachToRoot is true the inflated view is also added to it.
   */
  @NonNull
  public static MineActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the given component to inflateInternal, which performs the
   * inflation and returns the binding with the type named in the type argument.
   */
  @Deprecated
  @NonNull
  public static MineActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityMyInfoBinding>inflateInternal(inflater, R.layout.mine_activity_my_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static MineActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityMyInfoBinding>inflateInternal(inflater, R.layout.mine_activity_my_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * be the root of mine_activity_my_info, because that layout id is passed on for the lookup.
   */
  public static MineActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited bind method returns a plain ViewDataBinding.
   */
  @Deprecated
  public static MineActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityMyInfoBinding)bind(component, view, R.layout.mine_activity_my_info);
  }
}
