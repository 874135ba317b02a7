/*
 * Mirrors page load progress onto the widget's progress bar, hiding the bar once progress reaches
 * 100 and showing it below that.
 */
package com.velsatro.driver.react.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebViewWidget 的 WebChromeClient：加载进度显示在 widget 的进度条上
 */
public class WebBaseChromeClient extends WebChromeClient {

    private final WebViewWidget widget;

    public WebBaseChromeClient(WebViewWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = widget.progressBar;
        // Null when a subclass's getProgressBar returns none.
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
