/*
 * Exposes the views of the mine_activity_test layout as typed fields and offers static factories
 * to inflate that layout or bind a view already inflated from it. Six of the seven fields are
 * ItemFunctionInfoView rows, including those whose names start with tv; the remaining field is a
 * TitleView. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.mine_activity_test. The overloads without a component argument use DataBindingUtil's
 * default component. A subclass locates the views and passes them to the protected constructor.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView;
import com.velsatro.driver.ui.view.TitleView;

public abstract class MineActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final ItemFunctionInfoView flMineSettingToolsNewwork;

  @NonNull
  public final ItemFunctionInfoView flMineTest;

  @NonNull
  public final TitleView mineSettingPageTitle;

  /**
   * An ItemFunctionInfoView, not a TextView, as are the other tv-prefixed fields here; code
   * treating them as text views will not compile.
   */
  @NonNull
  public final ItemFunctionInfoView tvRnTest;

  @NonNull
  public final ItemFunctionInfoView tvSacnTest;

  @NonNull
  public final ItemFunctionInfoView tvStorageNum;

  @NonNull
  public final ItemFunctionInfoView tvUploadNum;

  protected MineActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFunctionInfoView flMineSettingToolsNewwork, ItemFunctionInfoView flMineTest,
      TitleView mineSettingPageTitle, ItemFunctionInfoView tvRnTest,
      ItemFunctionInfoView tvSacnTest, ItemFunctionInfoView tvStorageNum,
      ItemFunctionInfoView tvUploadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMineSettingToolsNewwork = flMineSettingToolsNewwork;
    this.flMineTest = flMineTest;
    this.mineSettingPageTitle = mineSettingPageTitle;
    this.tvRnTest = tvRnTest;
    this.tvSacnTest = tvSacnTest;
    this.tvStorageNum = tvStorageNum;
    this.tvUploadNum = tvUploadNum;
  }

  @NonNull
  public static MineActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil selects the concrete binding for this layout id, and the explicit type
    // argument fixes the return type.
    return ViewDataBinding.<MineActivityTestBinding>inflateInternal(inflater, R.layout.mine_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top element keeps unresolved layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityTestBinding>inflateInternal(inflater, R.layout.mine_activity_test, null, false, component);
  }

  public static MineActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from mine_activity_test, because the binding is
    // looked up by that layout id; the result is cast to this type.
    return (MineActivityTestBinding)bind(component, view, R.layout.mine_activity_test);
  }
}
