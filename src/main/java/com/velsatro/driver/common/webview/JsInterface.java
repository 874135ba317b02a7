/*
 * Lists the native methods that JavaScript in a WebView page may call, each marked with
 * @JavascriptInterface for the bridge.
 */
package com.velsatro.driver.common.webview;

import android.webkit.JavascriptInterface;

public interface JsInterface {

    @JavascriptInterface
    void back();

    /**
     * 充值
     */
    @JavascriptInterface
    void newRecharge(int payType, String callbackTag, String callbackRouteTag);

    /**
     * 供 JS 调用的原生方法入口
     */
    @JavascriptInterface
    void callNativeMethodFromJs();
}
