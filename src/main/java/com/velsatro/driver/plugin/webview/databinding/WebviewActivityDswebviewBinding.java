/*
 * Holds typed references to the views of the webview_activity_dswebview layout. The static inflate
 * and bind methods all pass that layout id to ViewDataBinding, and the overloads without a
 * component use the default component. The layout contains both a DWebView and an MCWebView, so a
 * screen can choose which bridge to use at run time.
 */
package com.velsatro.driver.plugin.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.velsatro.driver.dsbridge.DWebView;
import com.velsatro.driver.plugin.webview.R;
import com.velsatro.driver.ui.view.TitleView;

@SuppressWarnings("unchecked")
public abstract class WebviewActivityDswebviewBinding extends ViewDataBinding {
  /**
   * The DSBridge-style web view; the activity adds its API object here when the MC type is not
   * chosen.
   */
  @NonNull
  public final DWebView dsWebView;

  /**
   * The MC bridge web view; it receives the MC API object when that type is chosen.
   */
  @NonNull
  public final MCWebView mcWebView;

  @NonNull
  public final ProgressBar pbWebviewLoading;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final TitleView webViewPageTitle;

  /**
   * Subclasses pass the views already found in the inflated layout; _localFieldCount is the number
   * of observable fields the binding tracks.
   */
  protected WebviewActivityDswebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWebView dsWebView, MCWebView mcWebView, ProgressBar pbWebviewLoading,
      FrameLayout webViewContainer, TitleView webViewPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsWebView = dsWebView;
    this.mcWebView = mcWebView;
    this.pbWebviewLoading = pbWebviewLoading;
    this.webViewContainer = webViewContainer;
    this.webViewPageTitle = webViewPageTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static WebviewActivityDswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityDswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityDswebviewBinding>inflateInternal(inflater, R.layout.webview_activity_dswebview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static WebviewActivityDswebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityDswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityDswebviewBinding>inflateInternal(inflater, R.layout.webview_activity_dswebview, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static WebviewActivityDswebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityDswebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewActivityDswebviewBinding)bind(component, view, R.layout.webview_activity_dswebview);
  }
}
