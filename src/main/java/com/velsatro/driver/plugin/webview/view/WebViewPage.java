/*
 * Hosts a WebView page with a header bar (title, right-hand text, share buttons and a back button)
 * and a loading overlay, all configured from a Bundle. The host calls setArguments and
 * setActivity, then forwards onResume, onPause and onDestroy; the first onResume reads the Bundle
 * and starts loading by GET or POST. A city cookie is written before every load. When the entry
 * page was POSTed, the nested client records each URL the page navigates to, and the back logic
 * uses that list to re-POST the entry page instead of letting the WebView replay history.
 */
package com.velsatro.driver.plugin.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.webview.JsInterface;
import com.velsatro.driver.plugin.webview.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:webView 页面
 */
public class WebViewPage extends FrameLayout {

    private static final String TAG = "WebViewFragment";

    /**
     * Assigned in initView and set to null by onDestroy, so the public lifecycle methods check it
     * before use.
     */
    private WebView mWebView;
    private RelativeLayout mLayoutProgress;
    private FrameLayout mWebViewContainer;
    private TextView mTextViewRight;
    private TextView mTextViewTitle;
    private RelativeLayout mLayoutRight;
    private RelativeLayout mLayoutWebHead;
    private ImageView mImageShareImage;
    private ImageView mImageShareUrl;
    private LinearLayout mLayoutShare;//分享按钮
    private Bundle mBundle;//activity 传递过来的数据
    /**
     * Held weakly so the page does not keep a finished Activity alive; getActivity returns null
     * once it is collected.
     */
    private WeakReference<Activity> mActivityRef;

    //post 入口页, 返回到入口页时重新 post
    private boolean mIsEntryByPost;
    /**
     * URLs visited since the POST entry page: the entry URL first, then each URL the client lets
     * the WebView load. tryGoBack removes the last entry on every back step.
     */
    private List<String> mUrlList = new ArrayList<>();
    private String mEntryPostUrl;
    private String mPostParam;
    private boolean mCloseOnBackPressed = false;
    private Context mContext;
    /**
     * Guards initData so the Bundle is applied only on the first onResume, not on later resumes.
     */
    private boolean mIsInitial = false;

    /**
     * Kept when addJavascriptInterface is called while no WebView is held; initData installs it on
     * the first onResume.
     */
    private JsInterface mJSInterface;
    private String mInterfaceName;


    public WebViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WebViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewPage(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 为webview 添加接口
     */
    public void addJavascriptInterface(JsInterface object, String interfaceName) {
        // With no WebView held, the object and name are stored rather than dropped.
        if (mWebView == null) {
            mJSInterface = object;
            mInterfaceName = interfaceName;
            return;
        }
        // An empty or null name falls back to the fixed name "AndroidWebView".
        if (TextUtils.isEmpty(interfaceName)) {
            mWebView.addJavascriptInterface(object, "AndroidWebView");
        } else {
            mWebView.addJavascriptInterface(object, interfaceName);
        }
    }

    /**
     * A null listener leaves any earlier click handler on the right-hand text in place.
     */
    public void setRightTextClickListener(final com.velsatro.driver.common.webview.OnClickListener listener) {
        if (listener != null) {
            mTextViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClicked();
                }
            });
        }
    }

    public void setShareUrlClickedListener(final com.velsatro.driver.common.webview.OnClickListener listener) {
        if (listener != null) {
            mImageShareUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClicked();
                }
            });
        }
    }
    public void setShareImageClickedListener(final com.velsatro.driver.common.webview.OnClickListener listener) {
        if (listener != null) {
            mImageShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClicked();
                }
            });
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    /**
     * Reads the Bundle only on the first call, so setArguments must be called before the first
     * onResume for the page to load anything.
     */
    public void onResume() {
        if (!mIsInitial) {
            mIsInitial = true;
            initData();
        }
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * Detaches the WebView from its container before destroying it, then clears the field so later
     * onResume, onPause and addJavascriptInterface calls skip it.
     */
    public void onDestroy() {
        mTextViewRight.setOnClickListener(null);
        if (mWebView != null) {
            mWebViewContainer.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }

    public void setArguments(Bundle bundle) {
        mBundle = bundle;
    }

    private Activity getActivity() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        } else {
            return null;
        }
    }

    /**
     * Runs from every constructor: inflates the layout into this view, binds the children and
     * configures the WebView at once, so the WebView exists before any Bundle is read.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.webview_fragment_basic_webview, this);
        mTextViewTitle = view.findViewById(R.id.tvTitle);
        mLayoutWebHead = view.findViewById(R.id.include_web_head);
        mLayoutRight = view.findViewById(R.id.rl_right);
        mTextViewRight = view.findViewById(R.id.tv_right);
        mLayoutShare =  view.findViewById(R.id.linear_right);
        View rlLeft = view.findViewById(R.id.rl_left);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button closes the Activity directly when keyCloseActivity was
                // true; otherwise it steps back through the page history.
                if (mCloseOnBackPressed && getActivity() != null) {
                    getActivity().finish();
                } else {
                    tryGoBack();
                }
            }
        });
        mWebView = view.findViewById(R.id.web_view);
        mLayoutProgress = view.findViewById(R.id.rl_progress);
        mImageShareImage = view.findViewById(R.id.image_share_img);
        mImageShareUrl = view.findViewById(R.id.image_share_url);
        mWebViewContainer = view.findViewById(R.id.web_view_fl_container);
        initWebView();
    }



    private void initWebView() {

        // Enables JavaScript, file access and DOM storage before any page loads. The client is
        // attached last so it receives every later navigation.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setUserAgentString();
        mWebView.setWebViewClient(new ExpandWebViewClient(this));
    }

    /**
     * Appends a fixed marker token to the default user agent. The contains check keeps the token
     * from being added twice; an empty default is replaced by the token alone.
     */
    private void setUserAgentString() {
        String userAgent = mWebView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent)){
            userAgent = "telbevikMallAndroid";
        }else if (!userAgent.contains("telbevikMallAndroid")){
            userAgent = userAgent+" telbevikMallAndroid";
        }
        mWebView.getSettings().setUserAgentString(userAgent);
    }

    /**
     * Applies the Bundle in order: header visibility and title, the right-hand text (hidden when
     * empty), share buttons (hidden by default), the close flag, and then the load. keyGetUrl
     * takes priority over keyPostUrl, and both use keyUrlParams.
     */
    private void initData() {
        if (mBundle == null) {
            return;
        }

        //是否显示 标题
        if (mBundle.getBoolean("keyShowTitle", true)) {
            String titleText = mBundle.getString("keyTitleText", "");
            mTextViewTitle.setText(titleText);
        } else {
            mLayoutWebHead.setVisibility(GONE);
        }

        //是否显示右上角的文字
        String rightTitle = mBundle.getString("keyRightTitle", null);
        if (TextUtils.isEmpty(rightTitle)) {
            mLayoutRight.setVisibility(GONE);
        } else {
            mLayoutRight.setVisibility(VISIBLE);
            mTextViewRight.setText(rightTitle);
        }

        //是否显示分享
        if (mBundle.getBoolean("keyShowShare", false)) {
            mLayoutShare.setVisibility(VISIBLE);
        } else {
            mLayoutShare.setVisibility(GONE);
        }

        mCloseOnBackPressed = mBundle.getBoolean("keyCloseActivity", false);

        String getUrl = mBundle.getString("keyGetUrl", null);
        String urlParam = mBundle.getString("keyUrlParams", null);

        if (!TextUtils.isEmpty(getUrl)) {
            getH5ByGet(getUrl, urlParam);
        } else {
            //通过post 加载页面
            getUrl = mBundle.getString("keyPostUrl", null);
            if (!TextUtils.isEmpty(getUrl)) {
                getH5ByPost(getUrl, urlParam);
            }
        }

        // Installs an interface that was stored while no WebView was held.
        if (mJSInterface != null) {
            addJavascriptInterface(mJSInterface, mInterfaceName);
        }
    }

    /**
     * Every branch returns true. If the WebView has no history, or the POST list holds only the
     * entry URL, the Activity is finished instead.
     */
    private boolean tryGoBack() {
        if (mWebView.canGoBack()) {
            if (mIsEntryByPost) {
                // Example: the list [entry, A, B] becomes [entry, A]; the new last item A is not
                // the entry, so goBack is used. The list [entry, A] becomes [entry]; the last item
                // is now the entry, so it is POSTed again with the saved parameters rather than
                // replayed from history.
                if (mUrlList.size() > 1) {
                    int urlNumber = mUrlList.size();
                    mUrlList.remove(urlNumber - 1);
                    if (mUrlList.get(urlNumber - 1 - 1).equals(mEntryPostUrl)) {
                        getH5ByPost(mEntryPostUrl, mPostParam);
                        return true;
                    } else {
                        mWebView.goBack();
                        return true;
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return true;
                }
            } else {
                mWebView.goBack();
                return true;
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
    }

    /**
     * Example: URL "page" with params "x=1" loads "page?x=1". Empty params load the URL unchanged.
     */
    private void getH5ByGet(String getUrl, String getParams) {
        setCookie();
        if (!TextUtils.isEmpty(getParams)) {
            getUrl += "?" + getParams;
        }
        LogUtils.e("WebActivity", "=========" + getUrl);
        mWebView.loadUrl(getUrl);
    }

    /**
     * With empty params this is a plain GET load, and mIsEntryByPost is not set.
     */
    private void getH5ByPost(String postUrl, String postParams) {
        setCookie();

        if (TextUtils.isEmpty(postParams)) {
            mWebView.loadUrl(postUrl);
        } else {
            mIsEntryByPost = true;
            // Only the first POST records the entry URL and parameters. A re-POST from tryGoBack
            // finds the list non-empty and leaves it unchanged.
            if (mUrlList.size() == 0) {
                mEntryPostUrl = postUrl;
                mUrlList.add(postUrl);
                mPostParam = postParams;
            }
            byte[] param;
            try {
                // Converts the parameters with the platform default charset. If this throws, the
                // method returns and nothing is loaded.
                param = postParams.getBytes();
                LogUtils.e("WebViewFragment", "---" + postParams);
            } catch (Exception e) {
                return;
            }
            LogUtils.e("WebActivity", "=========" + postUrl);
            mWebView.postUrl(postUrl, param);
        }
    }

    /**
     * Clears session cookies, then writes the current city id as a cookie for a fixed set of hosts
     * before each load. Any exception is logged and swallowed, so the load still proceeds without
     * the cookie.
     */
    private void setCookie() {
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            String city = String.valueOf(UserHelper.getCityId());
            String cookieString = "tms_currentCity=" + city;
            // The cookie is skipped when the city id string is "-1". The sync call below still
            // runs either way.
            if ((city != null) && (!city.equals("-1"))) {
                cookieManager.setCookie("https://driver-h5.fresh-mall.example/", cookieString);
                cookieManager.setCookie("https://afs.fresh-mall.example/", cookieString);
                cookieManager.setCookie("http://192.168.66.183:8080/", cookieString);
                cookieManager.setCookie("https://cashier.fresh-mall.example/", cookieString);
                cookieManager.setCookie("https://dss.fresh-mall.example/", cookieString);
            }

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    /**
     * Holds the page weakly, so the client does not keep the page alive; every callback returns
     * early once it is collected.
     */
    static class ExpandWebViewClient extends WebViewClient {

        private WeakReference<WebViewPage> webViewRef;

        public ExpandWebViewClient(WebViewPage webView) {
            webViewRef = new WeakReference<>(webView);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels every load that reports a certificate error, so such pages are not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldOverrideUrlLoading(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A missing request or URL returns false, so the WebView loads it itself.
            if (null == request || null == request.getUrl()) {
                return false;
            }
            return shouldOverrideUrlLoading(request.getUrl().toString());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewRef == null || webViewRef.get() == null) {
                return;
            }
            // The progress overlay is shown when a page starts and hidden when it finishes.
            webViewRef.get().mLayoutProgress.setVisibility(GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webViewRef == null || webViewRef.get() == null) {
                return;
            }
            webViewRef.get().mLayoutProgress.setVisibility(VISIBLE);
        }


        /**
         * Returning true stops the WebView from loading the URL; returning false lets it load
         * normally.
         */
        private boolean shouldOverrideUrlLoading(String url) {
            if (webViewRef == null || webViewRef.get() == null) {
                return false;
            }
            WebViewPage webViewPage = webViewRef.get();
            try {
                // Any URL that is not http or https is handed to the system as a VIEW intent. If
                // no app can open it, the exception is caught and true is still returned, so the
                // WebView does not try to load it.
                if (!URLUtil.isNetworkUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    webViewPage.getContext().startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }

            // Only URLs the WebView will load itself are recorded, and only after a POST entry,
            // which keeps the list in step with tryGoBack.
            if (webViewPage.mIsEntryByPost) {
                webViewPage.mUrlList.add(url);
            }
            return false;
        }
    }
}
