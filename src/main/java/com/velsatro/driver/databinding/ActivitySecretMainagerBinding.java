/*
 * Declares the bound views of the activity_secret_mainager layout: four ItemFunctionInfoView rows
 * and a TitleView title, all public final. The layout has no bindable variables and no included
 * bindings. The static inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * and bind wraps an already inflated view. The framework creates the concrete subclass, which
 * fills the fields by calling the protected constructor.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView;
import com.velsatro.driver.ui.view.TitleView;

public abstract class ActivitySecretMainagerBinding extends ViewDataBinding {
  @NonNull
  public final ItemFunctionInfoView personageInformation;

  @NonNull
  public final ItemFunctionInfoView settingLogout;

  @NonNull
  public final ItemFunctionInfoView settingSecret;

  @NonNull
  public final ItemFunctionInfoView settingSecretManager;

  @NonNull
  public final TitleView title;

  /**
   * Only stores the views. The local field count goes to ViewDataBinding, which sizes its observer
   * slots from it.
   */
  protected ActivitySecretMainagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFunctionInfoView personageInformation,
      ItemFunctionInfoView settingLogout, ItemFunctionInfoView settingSecret,
      ItemFunctionInfoView settingSecretManager, TitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personageInformation = personageInformation;
    this.settingLogout = settingLogout;
    this.settingSecret = settingSecret;
    this.settingSecretManager = settingSecretManager;
    this.title = title;
  }

  @NonNull
  public static ActivitySecretMainagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated layout is added
    // to root; with it false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecretMainagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecretMainagerBinding>inflateInternal(inflater, R.layout.activity_secret_mainager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecretMainagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecretMainagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivitySecretMainagerBinding>inflateInternal(inflater, R.layout.activity_secret_mainager, null, false, component);
  }

  public static ActivitySecretMainagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecretMainagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from activity_secret_mainager. The cast relies on the
    // framework returning the binding generated for that layout id.
    return (ActivitySecretMainagerBinding)bind(component, view, R.layout.activity_secret_mainager);
  }
}
