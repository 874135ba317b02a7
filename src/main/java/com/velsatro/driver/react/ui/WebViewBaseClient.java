/*
 * Routes URL loads for the widget. Bridge URLs go to handleBridgeUrl, other non-http(s) schemes
 * are handed to the system through ACTION_VIEW, and web URLs load in place. It also hides the
 * progress bar when a page finishes.
 */
package com.velsatro.driver.react.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velsatro.driver.common.utils.LogUtils;

/**
 * WebViewWidget 的 WebViewClient：JsBridge 消息(yy://)交给 widget，非网页链接(tel: 等)交给系统
 */
public abstract class WebViewBaseClient extends WebViewClient {

    private final WebViewWidget widget;

    public WebViewBaseClient(WebViewWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (widget.handleBridgeUrl(url)) {
            return true;
        }
        // isNetworkUrl is true only for http and https, so tel: or mailto: links land here.
        // Returning true even when no app can open them stops the WebView from loading them.
        if (!URLUtil.isNetworkUrl(url)) {
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                LogUtils.e("WebViewBaseClient", e.toString());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (widget.progressBar != null) {
            widget.progressBar.setVisibility(android.view.View.GONE);
        }
    }
}
