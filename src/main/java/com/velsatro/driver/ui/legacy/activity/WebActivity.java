/*
 * A WebView page with a title bar that subclasses fill by calling setTitle and then getH5ByGet or
 * getH5ByPost after super.onCreate, because onCreate binds all the views. GET loads append the
 * parameters as a query string, and POST loads send them as the request body. Each load first
 * writes a city cookie for several hosts. For POST entries the activity keeps a list of visited
 * URLs that starts with the entry URL. Going back to the entry page then re-posts the saved
 * parameters instead of replaying WebView history.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView容器
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "ResourceAsColor", "DefaultLocale"})
public class WebActivity extends BaseActivity {

    protected LinearLayout llContent;
    protected TextView tvTitle;
    protected RelativeLayout rlRight;
    protected WebView webView;
    private FrameLayout flWebViewContainer;
    // For POST entries, index 0 is the entry URL; each URL the page navigates to is appended, and
    // tryGoBack removes the last one on each back step.
    private List<String> urlList = new ArrayList<>();        // 用于浏览器返回
    private boolean isEntryByPost;                            //是否是Post方式进入的,在重定向的时候使用
    private String entryPostUrl;                            //如果是以post方式进入的,那么被重定向的时候,要重新发送post请求
    private String postParam;                                                // WebView通过post请求时候的参数
    protected RelativeLayout rlWebHead;
    protected TextView tvRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        rlWebHead = (RelativeLayout) findViewById(R.id.include_web_head);
        rlRight = findViewById(R.id.rl_right);
        tvRight = findViewById(R.id.tv_right);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        flWebViewContainer = (FrameLayout) findViewById(R.id.web_view_container);
        // 返回
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryGoBack();
            }
        });

        // The WebView has to be bound before initWebView, which configures it.
        webView = (WebView) findViewById(R.id.web_view);
        initWebView();
    }

    protected void hideWebHead() {
        rlWebHead.setVisibility(View.GONE);
    }

    /**
     * 配置WebView
     * webview初始化
     */
    private void initWebView() {
        // 可以使用JS代码
        webView.getSettings().setJavaScriptEnabled(true);
        // File access and DOM storage are enabled along with JavaScript; pages that use
        // localStorage need DOM storage.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 关键性代码
        setUserAgentString();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load, so pages with any certificate error never appear.
                handler.cancel();            // 证书无效时不加载网页

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Non-http(s) schemes are handed to the system as ACTION_VIEW. If no app
                    // handles the intent, startActivity throws; the catch then returns true, so
                    // nothing loads.
                    if (!URLUtil.isNetworkUrl(url)) { // 非http，https协议
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;                // 不加载
                }
                // Only POST entries need the history, since GET entries go back with plain WebView
                // history.
                if (isEntryByPost) {
                    urlList.add(url);        // 记录重定向历史，在backKeyDown中比较使用
                }
                // False lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏进度条
                findViewById(R.id.rl_progress).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 显示进度条
                findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * 关键性代码,向H5传递标示
     */
    public void setUserAgentString() {

        // Appends the marker once; the contains check keeps repeated calls from adding it twice.
        String userAgentString = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgentString)) { // 如果网页标示获取不到，直接设置为我们想设置的
            webView.getSettings().setUserAgentString("telbevikMallAndroid");
        } else { //获取到了则在后面加上
            if (!userAgentString.contains("telbevikMallAndroid")) {
                userAgentString = userAgentString + " " + "telbevikMallAndroid";
                webView.getSettings().setUserAgentString(userAgentString);
            }
        }
    }

    // Writes to the title bar view rather than the window title, so it needs initView to have run
    // first.
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }


    /**
     * 加载H5页面
     *
     * @param url    地址
     * @param params 参数
     */
    public void getH5ByGet(String url, String params) {
        setCookie();
        if (!TextUtils.isEmpty(params)) {
            // Params are appended as-is, so they must already be URL-encoded. The URL must not
            // carry its own query, e.g. "a=1&b=2" gives url?a=1&b=2.
            url = url + "?" + params;
        }
        LogUtils.d("WebActivity", "=========" + url);
        webView.loadUrl(url);
    }

    /**
     * post方式加载url
     *
     * @param url    url
     * @param params 参数
     */
    public void getH5ByPost(String url, String params) {
        setCookie();
        // Empty params load by GET and leave isEntryByPost false, so back navigation uses plain
        // history.
        if (TextUtils.isEmpty(params)) {
            // WebView不加参数进行加载
            webView.loadUrl(url);
        } else {
            isEntryByPost = true;                                    // isEntryByPost为true代表是POST方式进入的
            // Only the first POST records the entry URL and params. Later calls, including the
            // re-post from tryGoBack, keep them, so index 0 keeps pointing at the entry page.
            if (urlList.size() == 0) { // 用于重定向另一URL比较(保证首页不变)
                entryPostUrl = url;
                // list中保存第一个，（用于shouldOverrideUrlLoading时候，判断是否被重定向）。
                urlList.add(url);
                postParam = params;
            }

            byte[] postByte;
            try {
                // getBytes uses the platform default charset, UTF-8 on Android, so the server must
                // decode the body as UTF-8.
                postByte = params.getBytes();

                LogUtils.d("---" + params);
            } catch (Exception e) {
                showToastSafe("参数转换错误");
                return;
            }
            LogUtils.e("WebActivity", "=========" + url);
            webView.postUrl(url, postByte);
        }
    }

    @Override
    public void onBackPressed() {

        // Plain WebView history back, without the POST-entry handling done in tryGoBack.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * 设置Cookie
     */
    private void setCookie() {
        try {
            CookieSyncManager.createInstance(WebActivity.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are cleared before each load, then the city cookie is set again.
            cookieManager.removeSessionCookie();

            // String.valueOf never yields null here. A city id of -1 sets no cookie; e.g. city 21
            // gives "tms_currentCity=21" on each of the five hosts.
            String cityId = String.valueOf(UserHelper.getCityId());
            String cookie = "tms_currentCity=" + cityId;
            if (cityId != null && !cityId.equals("-1")) {
                cookieManager.setCookie("https://driver-h5.example/", cookie);
                cookieManager.setCookie("https://afs.example/", cookie);

                cookieManager.setCookie("https://tms-track.example/", cookie);
                cookieManager.setCookie("https://cashier.example/", cookie);
                cookieManager.setCookie("https://dss.example/", cookie);
            }

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JS与Android交互的接口声明
     *
     * @param obj
     * @param methodName
     */
    public void addJavascriptInterface(JsInterface obj, String methodName) {
        // An empty name exposes the object to page scripts as the global AndroidWebView. The
        // object is available from the next page loaded.
        if (TextUtils.isEmpty(methodName)) {
            webView.addJavascriptInterface(obj, "AndroidWebView");
        } else {
            webView.addJavascriptInterface(obj, methodName);
        }
    }

    // Each method carries @JavascriptInterface, which WebView requires before page scripts may
    // call it.
    public interface JsInterface {

        /**
         * H5关闭，返回原生
         */
        @JavascriptInterface
        void back();

        /**
         * 调用原生方法
         */
        @JavascriptInterface
        void callNativeMethodFromJs();

        /**
         * 跳转充值页面
         */
        @JavascriptInterface
        void newRecharge(int rechargeType, String rechargeNo, String extra);
    }

    // An inner class, so back() closes this activity from the page.
    class JsInterfaceImpl implements JsInterface {
        @JavascriptInterface
        @Override
        public void back() {
            finish();
        }

        @JavascriptInterface
        @Override
        public void callNativeMethodFromJs() {

        }

        @JavascriptInterface
        @Override
        public void newRecharge(int rechargeType, String rechargeNo, String extra) {

        }
    }

    /**
     * 截获按键事件（主要处理BackKey）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed here, because tryGoBack returns true on every path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return tryGoBack();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重定向返回处理
     */
    private boolean tryGoBack() {
        // Trace for a POST entry: with [entry, A, B], B is removed and A is not the entry, so the
        // WebView goes back. With [entry, A], A is removed and the entry is re-posted with
        // postParam. With only [entry], the activity finishes even though history exists.
        if (webView.canGoBack()) {
            if (!isEntryByPost) { // 如果是通过get方式进入的，则浏览器返回即可
                webView.goBack();
                return true;
            } else { // post方式进入的
                // 最原始的就无需在往返了
                if (urlList.size() > 1) {
                    int curWvIndex = urlList.size();        // 当前WebView显示的URL在list中的位置
                    urlList.remove(curWvIndex - 1);
                    // list中-2的位置是上次浏览页面
                    String lastUrl = urlList.get(curWvIndex - 1 - 1);
                    if (lastUrl.equals(entryPostUrl)) { // 如果上次是第一次进入的网页
                        // 通过post方式（利用参数）请求原始页面，和 webView.goBack() 不同。
                        getH5ByPost(entryPostUrl, postParam);
                    } else { // 不是，则正常返回
                        webView.goBack();
                    }
                    return true;
                } else { // 进入页面没有重定向
                    finish();
                    return true;
                }
            }
        } else {
            finish();
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onDestroy sets webView to null, hence the checks here.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * It is important that you destroy your WebView instances.
     * Failing to do so could result in application memory leaks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its container before being destroyed; clearCache(true)
            // also deletes cached files on disk.
            flWebViewContainer.removeView(webView);
            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

}
