package com.velsatro.driver.react.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.react.github.lzyzsd.jsbridge.BridgeHandler;
import com.velsatro.driver.react.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView 容器：进度条、返回处理、生命周期，以及 H5 的 JsBridge(WebViewJavascriptBridge, yy:// 消息)
 */
public abstract class WebViewWidget extends FrameLayout {

    private static final String BRIDGE_SCHEMA = "yy://";
    private static final String BRIDGE_FETCH_QUEUE = "yy://return/_fetchQueue/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    public interface IjsInvoke {
        void jsInvoke();
    }

    protected WebView webView;
    /**
     * Package-private so the client classes can reach it; it is null if getProgressBar returns
     * null.
     */
    ProgressBar progressBar;
    private String url;
    private IjsInvoke jsBackFun;
    private final Map<String, BridgeHandler> bridgeHandlers = new HashMap<>();

    public WebViewWidget(Context context) {
        this(context, null);
    }

    public WebViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = getProgressBar();
        setWebSettings(webView.getSettings());
        webView.setWebChromeClient(getWebBaseChromeClient());
        webView.setWebViewClient(getWebViewBaseClient());
    }

    protected ProgressBar getProgressBar() {
        ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        return bar;
    }

    protected abstract WebBaseChromeClient getWebBaseChromeClient();

    protected abstract WebViewBaseClient getWebViewBaseClient();

    protected void setWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadUrl() {
        webView.loadUrl(url);
    }

    /**
     * 以 POST 打开 url，url 的查询参数作为请求体
     */
    public void postUrl() {
        int index = url.indexOf('?');
        if (index < 0) {
            webView.postUrl(url, new byte[0]);
        } else {
            webView.postUrl(url.substring(0, index), url.substring(index + 1).getBytes());
        }
    }

    public void setJsBackFun(IjsInvoke jsBackFun) {
        this.jsBackFun = jsBackFun;
    }

    public void registerJsBridge(String handlerName, BridgeHandler handler) {
        // Registering the same name again replaces the earlier handler.
        bridgeHandlers.put(handlerName, handler);
    }

    /**
     * H5 JsBridge 消息：yy:// 通知有消息 -> 取队列；yy://return/_fetchQueue/ 带回消息 -> 分发给注册的 handler 并回调
     */
    boolean handleBridgeUrl(String url) {
        if (url.startsWith(BRIDGE_FETCH_QUEUE)) {
            try {
                // '+' is escaped to %2B first because URLDecoder would turn a literal plus into a
                // space.
                String data = URLDecoder.decode(url.substring(BRIDGE_FETCH_QUEUE.length()).replace("+", "%2B"), "UTF-8");
                JSONArray messages = new JSONArray(data);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    // Replies to calls made from native are skipped, since no native callbacks are
                    // tracked here.
                    if (message.has("responseId")) {
                        continue;
                    }
                    // optString returns "" for a missing key, so a message without a callbackId
                    // gets no reply, and an unknown handlerName falls back to DefaultHandler.
                    String callbackId = message.optString("callbackId");
                    BridgeHandler handler = bridgeHandlers.get(message.optString("handlerName"));
                    (handler == null ? new DefaultHandler() : handler).handler(message.optString("data"), responseData -> {
                        if (!callbackId.isEmpty()) {
                            respond(callbackId, responseData);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.e("WebViewWidget", "bridge message error: " + e);
            }
            // The URL is consumed even when parsing fails, so the WebView never navigates to a
            // bridge URL.
            return true;
        } else if (url.startsWith(BRIDGE_SCHEMA)) {
            webView.loadUrl(JS_FETCH_QUEUE);
            return true;
        }
        return false;
    }

    private void respond(String callbackId, String responseData) {
        try {
            String json = new JSONObject().put("responseId", callbackId).put("responseData", responseData).toString();
            // Backslashes are doubled before quotes are escaped, so the single-quoted JS literal
            // decodes back to the same JSON.
            String js = String.format(JS_HANDLE_MESSAGE, json.replace("\\", "\\\\").replace("'", "\\'"));
            // Posted so the load runs on the WebView's thread, whatever thread the handler replies
            // from.
            webView.post(() -> webView.loadUrl(js));
        } catch (Exception e) {
            LogUtils.e("WebViewWidget", "bridge respond error: " + e);
        }
    }

    public void onWebResume() {
        webView.onResume();
    }

    public void onWebPause() {
        webView.onPause();
    }

    public void onWebDestroy() {
        removeView(webView);
        webView.destroy();
    }

    public void onWebBackPressed() {
        if (webView.canGoBack()) {
            onWebGoBack();
        } else {
            onWebGoBackLast();
        }
    }

    protected void onWebGoBack() {
        webView.goBack();
    }

    /**
     * With no jsBackFun set, a back press on the first page does nothing.
     */
    protected void onWebGoBackLast() {
        if (jsBackFun != null) {
            jsBackFun.jsInvoke();
        }
    }

    public void onWebActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
