/*
 * Shows a finance page in a WebView inside a hybrid web activity. Before the inherited onCreate
 * runs, it writes the page address, with a signed query string of user identifiers, into the
 * intent's extra_url. It then adds JS bridge objects whose calls come back as Messages to one
 * Handler. That Handler runs native actions such as going back, opening another web page, showing
 * or hiding the title, saving a screenshot to the album, and switching to immersive mode. The
 * bridges are released in onDestroy.
 */
package com.velsatro.driver.newui.home.activity;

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
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SDCardHelper;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.plugin.webview.activity.BaseWebViewActivity;
import com.velsatro.driver.plugin.webview.jscall.DSJsCallApi;
import com.velsatro.driver.plugin.webview.jscall.JsCallNative;
import com.velsatro.driver.plugin.webview.jscall.MCJsCallApi;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.utils.TelbevikNative;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@Route(path = RouterActivityPath.WebView.PAGER_WEB_MCBRIDGE_CWJK)
public class FinanceActivity extends BaseWebViewActivity {
    private MCJsCallApi mcJsCallApi;
    private DSJsCallApi dsJsCallApi;
    private JsCallNative mJsNative;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate so the URL is already in the intent when the
        // inherited setup reads it. mUrl is checked right after.
        getIntent().putExtra("extra_url", "https://driver-h5.example//driverReceiveMoney/index" + buildParams());
        super.onCreate(savedInstanceState);
        // With no URL the activity closes without adding bridges or loading anything.
        if (TextUtils.isEmpty(mUrl)) {
            LogUtils.e("url为空");
            finish();
        } else {
            addJsObject();
            loadUrl(mUrl);
        }
    }

    /**
     * The JsCallNative object is always created and added under two names, JsObject and mall, so
     * pages using either name reach the same object. Only one of the MC or DS bridges is created,
     * depending on the WebView type. All of them receive the handler and send their results back
     * through it.
     */
    public void addJsObject() {
        mJsNative = new JsCallNative(this, handler);
        if (getWebViewType() == MCWEBVIEW_TYPE) {
            mcJsCallApi = new MCJsCallApi(this, handler);
            binding.mcWebView.addJavascriptObject(mcJsCallApi, null);
        } else {
            dsJsCallApi = new DSJsCallApi(this, handler);
            binding.dsWebView.addJavascriptObject(dsJsCallApi, null);
        }
        getWebView().addJavascriptInterface(mJsNative, "JsObject");
        getWebView().addJavascriptInterface(mJsNative, "mall");
    }

    public void loadUrl(String url){
        // Any URL containing that host fragment is loaded with a fixed Referer header; other URLs
        // are loaded with none.
        if (url.contains("xiaojukeji")) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://epower.xiaojukeji.com");
            getWebView().loadUrl(url, headers);
        } else {
            getWebView().loadUrl(url);
        }
    }

    public void loadUrl(String url, Map<String, String> map) {
        getWebView().loadUrl(url, map);
    }

    /**
     * Only the exact string "1" shows the title with the given text. Any other value, null
     * included, hides it.
     */
    public void isTitleShow(String isShow, String contetnt) {
        if ("1".equals(isShow)) {
            showTitleLayout();
            binding.webViewPageTitle.initTitle(contetnt);
        } else {
            hideTitleLayout();
        }
    }

    /**
     * 回调JS，统一调用该方法
     */
    private Handler handler = new Handler() {
        // dispatchMessage is overridden instead of handleMessage, so these cases run first and
        // super.dispatchMessage then passes the message on to the normal handling. The no-argument
        // constructor ties the Handler to the looper of the thread that creates the activity.
        @Override
        public void dispatchMessage(android.os.Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 10001:
                    goBack();
                    break;
                // Does nothing without data or a non-empty URL. Otherwise the whole incoming data
                // bundle, with extra_url in it, is forwarded to the webMcbridge route.
                case 10002:
                    if (data == null) {
                        break;
                    }
                    String url = data.getString("extra_url");
                    if (TextUtils.isEmpty(url)) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    data.putString("extra_url", url);
                    ARouter.getInstance().build("/webview/webMcbridge").with(data).navigation();
                    break;
                case 10003:
                    if (data == null) {
                        break;
                    }
                    String isShow = data.getString("extra_webview_title_isshow");
                    String contetnt = data.getString("extra_webview_title_content");
                    isTitleShow(isShow, contetnt);
                    break;
                // msg.obj must be an MCParameter. A failure at any step leaves isSuccess false,
                // and the bitmap is recycled whatever happens. The page always gets a reply,
                // either {"success":"1"} or {"success":"0"}.
                case 10004:
                    MCParameter parameter = (MCParameter) msg.obj;
                    Bitmap bitmap = null;
                    boolean isSuccess = false;
                    try {
                        bitmap = ScreenUtil.getWebViewSnapshot(getWebView());
                        File file = SDCardHelper.saveBitmapToSDCardPrivateCacheDir(bitmap, System.currentTimeMillis() + ".jpg", FinanceActivity.this);
                        isSuccess = ScreenUtil.insertImageToAlbum(FinanceActivity.this, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (null != bitmap) {
                            bitmap.recycle();
                        }
                    }
                    JsonObject json = new JsonObject();
                    if (isSuccess) {
                        json.addProperty("success", "1");
                    } else {
                        json.addProperty("success", "0");
                    }
                    parameter.complete(json.toString());
                    break;
                // Lets the layout run under the status bar, makes the bar transparent, and sets
                // the inherited immersion flag.
                case 10006:
                    immersion = true;
                    FinanceActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    StatusBarUtil.setColor(FinanceActivity.this, getResources().getColor(R.color.transparent), 0);
                    break;
                default:
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    /**
     * Releases both bridge types if they exist and clears the fields. The JsCallNative object is
     * not touched here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mcJsCallApi != null) {
            mcJsCallApi.destory();
            mcJsCallApi = null;
        }
        if (dsJsCallApi != null) {
            dsJsCallApi.destory();
            dsJsCallApi = null;
        }

    }

    /**
     * Builds "?cityId=..&clientId=..&userId=..&userNo=..&phone=..". The lowercase MD5 of that
     * string, starting at "?" and joined with a salt, is then appended as sign=<md5>,<salt
     * index>,<current millis>. The values are appended exactly as returned, with no encoding.
     */
    private String buildParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("cityId").append("=").append(UserHelper.getCityId()).append("&");
        sb.append("clientId").append("=").append(GlobalHelper.getClientId()).append("&");
        sb.append("userId").append("=").append(UserHelper.getUserId()).append("&");
        sb.append("userNo").append("=").append(UserHelper.getUserNo()).append("&");
        sb.append("phone").append("=").append(UserHelper.getPhone());
        Random random = new Random();
        // nextInt() % 100 lies between -99 and 99, so the absolute value is between 0 and 99. For
        // example, -1234 gives -34, which becomes 34, and that number selects the salt.
        int randNum = Math.abs(random.nextInt() % 100);
        String salt = TelbevikNative.getInstance().getSalt(randNum);
        // 签名 = MD5(参数串 + salt)，后附 salt 序号与时间戳
        String sign = DigestUtil.stringMD5(sb.toString() + salt);
        sb.append("&").append("sign").append("=").append(sign.toLowerCase()).append(",").append(randNum).append(",").append(System.currentTimeMillis());
        return sb.toString();

    }
}
