/*
 * Holds typed references to the views of the webview_activity_normal_web layout, which uses one
 * standard WebView with no JavaScript bridge. Each static inflate and bind method hands that
 * layout id to ViewDataBinding. The overloads without a component use the default binding
 * component, and the others pass the caller's component through.
 */
package com.velsatro.driver.plugin.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.webview.R;
import com.velsatro.driver.ui.view.TitleView;

@SuppressWarnings("unchecked")
public abstract class WebviewActivityNormalWebBinding extends ViewDataBinding {
  /**
   * Progress indicator shown in the layout while a page loads.
   */
  @NonNull
  public final ProgressBar pbWebviewLoading;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final TitleView webViewPageTitle;

  /**
   * The plain platform WebView, the only web view in this layout.
   */
  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass the views already found in the inflated layout; _localFieldCount is how many
   * observable fields are tracked.
   */
  protected WebviewActivityNormalWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbWebviewLoading, FrameLayout webViewContainer,
      TitleView webViewPageTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbWebviewLoading = pbWebviewLoading;
    this.webViewContainer = webViewContainer;
    this.webViewPageTitle = webViewPageTitle;
    this.webview = webview;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static WebviewActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityNormalWebBinding>inflateInternal(inflater, R.layout.webview_activity_normal_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static WebviewActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityNormalWebBinding>inflateInternal(inflater, R.layout.webview_activity_normal_web, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the result is cast to this binding type.
   */
  public static WebviewActivityNormalWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityNormalWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewActivityNormalWebBinding)bind(component, view, R.layout.webview_activity_normal_web);
  }
}
