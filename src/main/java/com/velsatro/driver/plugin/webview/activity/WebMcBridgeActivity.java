/*
 * Hosts a web page whose scripts call native code through a JavaScript bridge. onCreate closes the
 * screen when mUrl is empty; otherwise it registers the bridge objects and then loads the URL.
 * Each bridge object gets the shared handler. Page calls post messages to it, and dispatchMessage
 * acts on their what codes: go back, open a URL in a new bridge page through ARouter, show or hide
 * the title, save a snapshot of the page to the album and report the result, or switch to an
 * immersive status bar. onDestroy releases whichever bridge API object was created.
 */
package com.velsatro.driver.plugin.webview.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.velsatro.driver.common.constants.WebViewConstants;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SDCardHelper;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.plugin.webview.R;
import com.velsatro.driver.plugin.webview.jscall.DSJsCallApi;
import com.velsatro.driver.plugin.webview.jscall.JsCallNative;
import com.velsatro.driver.plugin.webview.jscall.MCJsCallApi;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Route(path = RouterActivityPath.WebView.PAGER_WEB_MCBRIDGE)
public class WebMcBridgeActivity extends BaseWebViewActivity {
    private JsCallNative mJsNative;
    private MCJsCallApi mcJsCallApi;
    private DSJsCallApi dsJsCallApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUrl comes from the base activity; a null or empty value finishes the screen without
        // registering any bridge object.
        if (TextUtils.isEmpty(mUrl)) {
            LogUtils.e("url为空");
            finish();
        } else {
            // The bridge objects are added before the load so the page's scripts can find them on
            // the first load.
            addJsObject();
            loadUrl(mUrl);
        }
    }

    public void addJsObject() {
        // The handler field is set when the activity is constructed, so it is already non-null
        // here even though it is declared further down.
        mJsNative = new JsCallNative(this, handler);
        // Only the web view matching the chosen type gets a bridge API object; the other bridge
        // field stays null.
        if (getWebViewType() == MCWEBVIEW_TYPE) {// type 1 uses the MC bridge, otherwise DSBridge
            mcJsCallApi = new MCJsCallApi(this, handler);
            binding.mcWebView.addJavascriptObject(mcJsCallApi, null);
        } else {
            dsJsCallApi = new DSJsCallApi(this, handler);
            binding.dsWebView.addJavascriptObject(dsJsCallApi, null);
        }
        // One JsCallNative instance is exposed under both names, so pages using either name reach
        // the same object.
        getWebView().addJavascriptInterface(mJsNative, "JsObject");
        getWebView().addJavascriptInterface(mJsNative, "mall");
    }

    public void loadUrl(String url) {
        // URLs containing this host substring are loaded with a fixed Referer header; every other
        // URL is loaded without extra headers.
        if (url.contains("xiaojukeji")) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("Referer", "https://epower.xiaojukeji.com");
            getWebView().loadUrl(url, map);
        } else {
            getWebView().loadUrl(url);
        }
    }

    /**
     * Lets callers pass their own header map unchanged to the web view.
     */
    public void loadUrl(String url, Map<String, String> map) {
        getWebView().loadUrl(url, map);
    }

    /**
     * 开启标题
     *
     * @param isshow
     * @param content
     */
    public void isTitleShow(String isshow, String content) {
        // Only the exact string "1" shows the title; null or any other value hides it.
        if ("1".equals(isshow)) {
            showTitleLayout();
            binding.webViewPageTitle.initTitle(content);
        } else {
            hideTitleLayout();
        }

    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity, and every bridge message is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case WebViewConstants.HANDLER_MESSAGE_WEBVIEW_GOBACK:// go back
                    goBack();
                    break;
                case WebViewConstants.HANDLER_MESSAGE_WEBVIEW_LOADURL:// open url in a new bridge page
                    if (bundle != null) {
                        String stringExtra = bundle.getString("extra_url");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            bundle.putString("extra_url", stringExtra);
                            // The whole bundle is forwarded, so any other extras the page sent
                            // also reach the new activity.
                            ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
                        }
                    }
                    break;
                case WebViewConstants.HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW:// title visibility
                    if (bundle != null) {
                        String titleisshow = bundle.getString("extra_webview_title_isshow");
                        String content = bundle.getString("extra_webview_title_content");
                        isTitleShow(titleisshow, content);
                    }
                    break;
                case WebViewConstants.SCREEN_SHOT:// save page snapshot to album
                    boolean ret = false;
                    // For this code msg.obj must be the bridge call's MCParameter; it is used to
                    // answer the page.
                    MCParameter mcParameter = (MCParameter) msg.obj;
                    Bitmap bmp = null;
                    try {
                        bmp = ScreenUtil.getWebViewSnapshot(getWebView());
                        // The file name is the current time in milliseconds plus ".jpg".
                        File file = SDCardHelper.saveBitmapToSDCardPrivateCacheDir(bmp, System.currentTimeMillis() + ".jpg", WebMcBridgeActivity.this);
                        ret = ScreenUtil.insertImageToAlbum(WebMcBridgeActivity.this, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The bitmap is recycled in finally after it has been saved, whether or
                        // not the save succeeded.
                        if (bmp != null) {
                            bmp.recycle();
                        }
                    }
                    JsonObject json = new JsonObject();
                    if (ret) {
                        json.addProperty("success", "1");
                    } else {
                        json.addProperty("success", "0");
                    }
                    // Always runs, so the page receives {"success":"1"} or {"success":"0"}.
                    mcParameter.complete(json.toString());
                    break;
                case WebViewConstants.WEB_CONTAINER_FULL_SCREEN://沉浸式状态栏
                    // Records immersive mode in the base class's flag before the layout is drawn
                    // under the status bar.
                    immersion = true;
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    StatusBarUtil.setColor(WebMcBridgeActivity.this, getResources().getColor(R.color.transparent), 0);
                    break;
            }
            // Normal Handler dispatch still runs after the switch, so callbacks and handleMessage
            // are not skipped.
            super.dispatchMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the bridge API object that addJsObject created is non-null; it is released and then
        // cleared.
        if (mcJsCallApi != null) {
            mcJsCallApi.destory();
            mcJsCallApi = null;
        }
        if (dsJsCallApi != null) {
            dsJsCallApi.destory();
            dsJsCallApi = null;
        }
    }
}
