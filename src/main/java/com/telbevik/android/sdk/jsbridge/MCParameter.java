package com.telbevik.android.sdk.jsbridge;

/**
 * JS 调用原生方法的参数：args 为 JS 传来的数据，异步结果用 complete 回给 JS
 */
public class MCParameter<T> {

    public T args;
    MCWebView webView;
    String callbackId;

    public void complete(String result) {
        if (webView != null && callbackId != null) {
            webView.callbackToJs(callbackId, result);
        }
    }
}
