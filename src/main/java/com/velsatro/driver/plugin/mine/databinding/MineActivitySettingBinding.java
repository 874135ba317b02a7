/*
 * Holds typed references to the views of the mine_activity_setting layout. It has ten
 * ItemFunctionInfoView rows, a TitleView and a logout TextView, all final and set once by the
 * constructor. Static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil's default component to its sibling. The root LinearLayout is
 * kept privately in the subclass, not exposed here.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView;
import com.velsatro.driver.ui.view.TitleView;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  /**
   * Ten rows of the same ItemFunctionInfoView type follow. Each field name mirrors its view id, so
   * fl_mine_setting_change_city is reached as flMineSettingChangeCity.
   */
  @NonNull
  public final ItemFunctionInfoView flMineSettingChangeCity;

  @NonNull
  public final ItemFunctionInfoView flMineSettingChangePassword;

  @NonNull
  public final ItemFunctionInfoView flMineSettingChangePhone;

  @NonNull
  public final ItemFunctionInfoView flMineSettingContactService;

  @NonNull
  public final ItemFunctionInfoView flMineSettingDotGuide;

  @NonNull
  public final ItemFunctionInfoView flMineSettingLoggerUpload;

  @NonNull
  public final ItemFunctionInfoView flMineSettingSecret;

  @NonNull
  public final ItemFunctionInfoView flMineSettingTest;

  @NonNull
  public final ItemFunctionInfoView flMineSettingVersion;

  @NonNull
  public final ItemFunctionInfoView flVoiceSetting;

  /**
   * The page title bar, with view id mine_setting_page_title.
   */
  @NonNull
  public final TitleView mineSettingPageTitle;

  /**
   * The logout entry is a plain TextView rather than an ItemFunctionInfoView row.
   */
  @NonNull
  public final TextView tvMineSettingLogout;

  /**
   * The twelve views must be passed in exactly this declared order. The subclass reads them from
   * scattered slots, for example slot 4 first for the change-city row, so reordering the
   * parameters here means reordering those casts too.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFunctionInfoView flMineSettingChangeCity,
      ItemFunctionInfoView flMineSettingChangePassword,
      ItemFunctionInfoView flMineSettingChangePhone,
      ItemFunctionInfoView flMineSettingContactService,
      ItemFunctionInfoView flMineSettingDotGuide, ItemFunctionInfoView flMineSettingLoggerUpload,
      ItemFunctionInfoView flMineSettingSecret, ItemFunctionInfoView flMineSettingTest,
      ItemFunctionInfoView flMineSettingVersion, ItemFunctionInfoView flVoiceSetting,
      TitleView mineSettingPageTitle, TextView tvMineSettingLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMineSettingChangeCity = flMineSettingChangeCity;
    this.flMineSettingChangePassword = flMineSettingChangePassword;
    this.flMineSettingChangePhone = flMineSettingChangePhone;
    this.flMineSettingContactService = flMineSettingContactService;
    this.flMineSettingDotGuide = flMineSettingDotGuide;
    this.flMineSettingLoggerUpload = flMineSettingLoggerUpload;
    this.flMineSettingSecret = flMineSettingSecret;
    this.flMineSettingTest = flMineSettingTest;
    this.flMineSettingVersion = flMineSettingVersion;
    this.flVoiceSetting = flVoiceSetting;
    this.mineSettingPageTitle = mineSettingPageTitle;
    this.tvMineSettingLogout = tvMineSettingLogout;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  /**
   * No parent: delegates to the overload below, which passes a null root and attachToRoot false.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated views get no layout parameters from a parent.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  /**
   * Attaches to a view already inflated from mine_activity_setting. The layout id is passed so the
   * lookup can match the view to this layout.
   */
  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by the inherited bind method.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
