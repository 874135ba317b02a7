/*
 * Shows an H5 page in one of two web views from the layout, chosen by webViewType, and attaches
 * shared chrome and navigation clients to whichever one is active. initView reads the title, URL
 * and optional user-agent suffix from the launch extras, then sets the type before attaching
 * clients and applying settings, because getWebView resolves the view from that type on every
 * call. shouldOverrideUrlLoading sends dialer, map, payment and logout links to other apps or
 * screens. File uploads are kept in two pending callback fields: the chooser hooks fill them, and
 * the dialog, the camera permission request or onActivityResult answer them. This class never
 * loads mUrl itself; WebDefaultActivity does.
 */
package com.velsatro.driver.plugin.webview.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.velsatro.driver.common.constants.WebViewConstants;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.plugin.webview.R;
import com.velsatro.driver.plugin.webview.WebviewIntentHelper;
import com.velsatro.driver.plugin.webview.databinding.WebviewActivityDswebviewBinding;
import com.velsatro.driver.plugin.webview.viewmodel.DsbridgeViewmodel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Abstract, so a concrete subclass supplies the route and starts the first load.
 */
public abstract class BaseWebViewActivity extends BaseActivity<WebviewActivityDswebviewBinding, DsbridgeViewmodel> {

    private static final String TAG = "BaseWebViewActivity";

    protected String mTitle;
    /**
     * Read from the launch extras in initView and used by subclasses for the first load.
     */
    protected String mUrl;
    /**
     * Optional suffix added to the engine's default user agent; when it is empty, a fixed app
     * marker is added instead.
     */
    protected String mUa;
    protected boolean mShowTitle;

    /**
     * Pending callback from the legacy openFileChooser path. While it is non-null, later requests
     * on this path are ignored until it is answered with a Uri or null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. The same one-request rule applies, and it is
     * answered with a one-element array or null.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Absolute path the camera was asked to write to. onActivityResult reads it back when the
     * capture result has no data Uri.
     */
    private String cameraFilePath;
    /**
     * Selects the view that getWebView returns; its default of 0 equals DSWEBVIEW_TYPE.
     */
    private int webViewType;

    public static final int DSWEBVIEW_TYPE = 0;
    public static final int MCWEBVIEW_TYPE = 1;
    /**
     * Becomes true once the sampled page colour is opaque white, after which setBarBg stops
     * tinting the status bar. Setting it beforehand skips tinting entirely.
     */
    public boolean immersion = false;
    /**
     * startTime and endTime measure from onCreate to a 100% progress report, and showProgressBar
     * logs the difference.
     */
    private long startTime;
    private long endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity_dswebview;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        //强制使用系统浏览器内核
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && QbSdk.getTbsVersion(this) < 45114) {
            QbSdk.forceSysWebView();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the launching intent carries extras. getExtras returns null otherwise, and
        // the next line then throws.
        Bundle extras = getIntent().getExtras();
        this.mTitle = extras.getString("extra_title");
        this.mUrl = extras.getString("extra_url");
        this.mUa = extras.getString("extra_ua");
        LogUtils.d("H5_URL", "H5_URL = " + mUrl);
        LogUtils.d("H5_Title", "H5_Title = " + mTitle);

        // A missing title becomes an empty string. In both cases the title-bar back button goes
        // through goBack.
        if (!TextUtils.isEmpty(mTitle)) {
            binding.webViewPageTitle.initTitle(mTitle, backListener);
        } else {
            binding.webViewPageTitle.initTitle("", backListener);
        }

        if (matchDriverH5(mUrl)) {
            setWebViewType(DSWEBVIEW_TYPE);
        } else {
            setWebViewType(DSWEBVIEW_TYPE);
        }

        // Clients are attached after setWebViewType, so they land on the view that getWebView now
        // resolves to; the hidden view gets none.
        getWebView().setWebChromeClient(mChromeClient);
        getWebView().setWebViewClient(mWebViewClient);
        // Reads settings through getWebView, so it must follow the type selection.
        initWebView();
    }


    /**
     * Returns false for a null URL instead of throwing.
     */
    private boolean matchDriverH5(String url) {

        if (url == null) {
            return false;
        } else {
            return url.indexOf("https://driver-h5.example/") > 0;
        }
    }

    /**
     * Shows the chosen view and hides the other. Any value other than MCWEBVIEW_TYPE falls back to
     * the ds view.
     */
    public void setWebViewType(int webViewType) {
        this.webViewType = webViewType;
        if (webViewType == MCWEBVIEW_TYPE) {
            binding.mcWebView.setVisibility(View.VISIBLE);
            binding.dsWebView.setVisibility(View.GONE);
        } else {
            binding.dsWebView.setVisibility(View.VISIBLE);
            binding.mcWebView.setVisibility(View.GONE);
        }
    }

    public int getWebViewType() {
        return webViewType;
    }

    /**
     * Resolved on each call, so every caller follows the current type. Under the default type this
     * is the ds view.
     */
    public WebView getWebView() {
        if (webViewType == MCWEBVIEW_TYPE) {
            return binding.mcWebView;
        } else {
            return binding.dsWebView;
        }
    }

    /**
     * Created at construction, so it already exists when initView passes it to the title bar. It
     * behaves the same as the hardware back key.
     */
    View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goBack();
        }
    };

    private void initWebView() {
        String userAgent = getWebView().getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(mUa)) {
            // A suffix from the extras is appended after a space; for example, default
            // "Mozilla/5.0 X" and suffix "abc" give "Mozilla/5.0 X abc". The app marker is then
            // not added.
            userAgent = userAgent + " " + mUa;
        } else {
            // Without a suffix, the marker replaces an empty default or is appended once; the
            // contains check keeps it from doubling.
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = "telbevikMallAndroid";
            } else if (!userAgent.contains("telbevikMallAndroid")) {
                userAgent += " " + "telbevikMallAndroid";
            }
        }
        getWebView().getSettings().setUserAgentString(userAgent);
        WebSettings mWebSettings = getWebView().getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app's private "database" directory.
        mWebSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Pages loaded from file URLs may not read other files or cross-origin content.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setSupportZoom(true); // 支持缩放
        mWebSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
    }

    /**
     * 设置 webView 的 cookie
     */
    private void setCookie() {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are cleared on each call, while persistent cookies are kept.
            cookieManager.removeSessionCookie();
            String cityid = String.valueOf(UserHelper.getCityId());
            if (cityid != null) {
                if (!cityid.equals("-1")) {
                }
            }
            // Pushes cookie store changes to the engine. Any exception in this method is printed
            // and ignored.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏标题栏
     */
    protected void hideTitleLayout() {
        LogUtils.i(TAG, "hideTitleLayout--->");
        binding.webViewPageTitle.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    protected void showTitleLayout() {
        binding.webViewPageTitle.setVisibility(View.VISIBLE);
        LogUtils.i(TAG, "showTitleLayout--->");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the view that getWebView resolves is paused or resumed along with the activity.
        if (getWebView() != null) {
            getWebView().onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getWebView() != null) {
            getWebView().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getWebView() != null) {
            // The view is detached from its container, then its children and its cache, including
            // disk files, are cleared before destroy. After destroy the view must not be used.
            binding.webViewContainer.removeView(getWebView());
            getWebView().removeAllViews();
            getWebView().clearCache(true);
            getWebView().destroy();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 返回上一页
     */
    protected void goBack() {
        // Steps back through page history first and closes the activity only when no history is
        // left. As a result, both back paths undo H5 navigation before leaving.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * 设置页面加载进度
     */
    private void showProgressBar(int newProgress) {
        LogUtils.i(TAG, "showProgressBar-->" + newProgress);

        binding.pbWebviewLoading.setVisibility(View.VISIBLE);
        binding.pbWebviewLoading.setProgress(newProgress);
        // At 100 the bar is hidden and reset to 0, and the time since onCreate is logged; for
        // example, a start of 1000 ms and an end of 3500 ms logs 2500. Every page that reaches 100
        // logs against the same start, so later loads report larger values.
        if (100 == newProgress) {

            endTime = System.currentTimeMillis();
            LogUtils.i("启动时间", endTime - startTime);

            binding.pbWebviewLoading.setVisibility(View.GONE);
            binding.pbWebviewLoading.setProgress(0);
        }

    }


    /**
     * 设置页面title
     */
    private void getWebTitle() {
        WebBackForwardList forwardList;
        // Uses the history list of whichever view is visible. When the current entry has a
        // non-empty title, the title bar is refreshed with mTitle.
        if (binding.dsWebView.getVisibility() == View.VISIBLE) {
            forwardList = binding.dsWebView.copyBackForwardList();
        } else {
            forwardList = binding.mcWebView.copyBackForwardList();
        }
        if (forwardList == null) {
            return;
        }
        WebHistoryItem item = forwardList.getCurrentItem();
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {
            binding.webViewPageTitle.initTitle(mTitle);
        }
    }

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            showProgressBar(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Only one request at a time: while a callback is pending, a new request returns true
            // without storing the new callback.
            if (mUploadMessage5 != null) {
                return true;
            }
            // Kept for onActivityResult, the dialog's cancel listener or the permission denial
            // path to answer.
            mUploadMessage5 = filePathCallback;
            showChoosePicAlert();
            return true;
        }

        // Legacy hooks without @Override; both feed the Uri callback field under the same
        // one-at-a-time rule.
        @SuppressWarnings("UnusedDeclaration")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Delegates with an empty accept type, which the next overload does not read.
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            showChoosePicAlert();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Grants geolocation to every origin without prompting. Passing false for retain means
            // the grant is not remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Each page title received overwrites the title bar, replacing the title from the
            // extras.
            binding.webViewPageTitle.initTitle(s);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer with the number filled in. The page then reloads and the
            // load is consumed.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                view.reload();
                return true;

            } else if (url.startsWith("app://backapp")) {
                return true;
            } else if (url.startsWith("app://dosavesuccess")) {
                return true;
            } else if (url.startsWith("app://loginout")) {
                return true;
            } else if (url.startsWith("bdapp://") || url.startsWith("androidamap://") || url.startsWith("amapuri://")) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ex) {

                }
                return true;
            } else if (url.equals("https://passport.example/site/logout")) {

                WebviewIntentHelper.toLogin(mContext);
                return true;
            } else if (url.startsWith("weixin://")) //微信支付
            {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } catch (Exception exception) {
                    new AlertDialog.Builder(mContext).setTitle("支付中心").setMessage("该手机没有安装微信客户端，请安装微信后重新完成支付，或换用支付宝进行支付").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();

                    return true;
                }
                return true;
            } else if (url.startsWith("alipays://") || url.startsWith("alipay")) //支付宝网页支付
            {
                try {
                    if (checkAliPayInstalled(mContext)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(R.string.please_inatall_alipays);
                    }
                    return true;
                } catch (Exception e) {
                    view.loadUrl(url);
                    return true;
                }
            } else {

                // For other URLs: when getHitTestResult is non-null, the web view handles the load
                // itself (false). Otherwise the URL is loaded explicitly and the original load is
                // consumed (true).
                if (view.getHitTestResult() != null) {
                    LogUtils.v(BaseWebViewActivity.class.getSimpleName(), "redirect loadingUrl: " + url);
                    return false;
                }

                LogUtils.v(BaseWebViewActivity.class.getSimpleName(), "loadingUrl: " + url);
                view.loadUrl(url);

                return true;

            }
        }


        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest
                webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest
                webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);

        }

        // This overload returns the default result and does none of the scheme handling above.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest
                webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {

            super.onPageFinished(webView, s);
            LogUtils.i(TAG, "onPageFinished----->");
            // Each finished page resamples its top colour for the status bar unless immersion is
            // set.
            setBarBg();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest
                webResourceRequest) {

            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Any certificate error cancels the load, and this code shows no prompt.
            handler.cancel();
        }
    };

    public void showChoosePicAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog answers whichever callback is pending with null, checking the
        // legacy field first, so the page can choose again.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                } else if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
            }
        });
        builder.setTitle("");
        // Item 0 opens the gallery; any other item starts the camera flow.
        builder.setItems(R.array.webview_file_choice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//从图库选择
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The picked image comes back in onActivityResult under
                    // REQUEST_CODE_PICK_IMAGE.
                    startActivityForResult(intent, WebViewConstants.REQUEST_CODE_PICK_IMAGE);
                } else {//拍照
                    requestCamera();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        int color = ContextCompat.getColor(this, R.color.primary_color);
        Button btn1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn1.setTextColor(color);
        Button btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btn2.setTextColor(color);

    }

    private void requestCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Needs both the camera and the storage grant. The single Boolean is true only when both
        // are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openCamera();
                        } else {
                            // On denial, a toast is shown and the pending callback is answered
                            // with null, so the page is not left waiting.
                            ToastUtils.showShortToastSafe("用户拒绝了访问摄像头");
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(null);
                                mUploadMessage = null;
                            } else if (mUploadMessage5 != null) {
                                mUploadMessage5.onReceiveValue(null);
                                mUploadMessage5 = null;
                            }
                        }
                    }
                });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        file.mkdirs();
        // The file is named with the current milliseconds plus ".jpg" in the public DCIM folder,
        // and the path is kept for onActivityResult.
        cameraFilePath = file.getAbsolutePath()
                + File.separator
                + System.currentTimeMillis() + ".jpg";
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(new File(cameraFilePath));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFilePath);
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, WebViewConstants.REQUEST_CODE_IMAGE_CAPTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WebViewConstants.REQUEST_CODE_PICK_IMAGE:
                    // With no pending callback there is nothing to answer, so the method returns
                    // before reading the data.
                    if (mUploadMessage == null && mUploadMessage5 == null) {
                        return;
                    }
                    Uri fileUri, result;
                    if (data == null) {
                        fileUri = null;
                    } else {
                        fileUri = data.getData();
                    }
                    // The legacy callback receives the Uri itself, which may be null; the array
                    // callback receives a one-element array or null.
                    if (mUploadMessage != null) {
                        result = fileUri;
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    } else if (mUploadMessage5 != null) {
                        if (fileUri != null) {
                            result = fileUri;
                            mUploadMessage5.onReceiveValue(new Uri[]{result});
                        } else {
                            mUploadMessage5.onReceiveValue(null);
                        }
                        mUploadMessage5 = null;
                    }
                    break;

                case WebViewConstants.REQUEST_CODE_IMAGE_CAPTURE:
                    if (mUploadMessage == null && mUploadMessage5 == null) {
                        return;
                    }
                    Uri result2, fileUri2;
                    if (data == null || data.getData() == null) {
                        fileUri2 = Uri.fromFile(new File(cameraFilePath));
                    } else {
                        fileUri2 = data.getData();
                    }
                    if (mUploadMessage != null) {
                        result2 = fileUri2;
                        mUploadMessage.onReceiveValue(result2);
                        mUploadMessage = null;
                    } else if (mUploadMessage5 != null) {
                        if (fileUri2 != null) {
                            result2 = fileUri2;
                            mUploadMessage5.onReceiveValue(new Uri[]{result2});
                        } else {
                            mUploadMessage5.onReceiveValue(null);
                        }
                        mUploadMessage5 = null;
                    }
                    break;
            }
        } else {
            // A cancelled or failed pick answers both callbacks with null and then clears them,
            // which releases the page's chooser.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
            mUploadMessage5 = null;
        }
    }

    /*
     * 判断支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The app counts as installed when some activity resolves a VIEW intent for the alipays
        // scheme.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //根据页面顶部颜色设置状态栏颜色
    public void setBarBg() {
        if (immersion) {
            return;
        }
        // Sampling waits 500 ms after onPageFinished, on a Handler tied to the looper of the
        // calling thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapUtil.getBitmapFromView(getWebView());
                    if (bitmap != null) {
                        // The colour is read from the pixel at x=2, y=20 of a snapshot of the web
                        // view, near the page's top-left corner.
                        int color = bitmap.getPixel(2, 20);
                        String hexString = Integer.toHexString(color).toUpperCase();

                        // Opaque white (0xFFFFFFFF) sets immersion, which stops this tint and
                        // every later one. Any other colour is applied to the status bar.
                        if (color == 0xffffffff) {
                            immersion = true;
                        }
                        if (!immersion) {
                            if (hexString != null) {
                                StatusBarUtil.setColor(BaseWebViewActivity.this, color, 0);
                            } else {
                                StatusBarUtil.setColor(BaseWebViewActivity.this, getResources().getColor(R.color.primary_color), 0);
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (OutOfMemoryError error) {
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }, 500);
    }

    @Override
    protected void onScreenShot() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because it reads the web view. Only the URL fragment is
                // passed on; for example, a URL ending in "#/orders" gives "/orders", and a URL
                // with no fragment gives null.
                String url = getWebView().getUrl();
                if (url == null) {
                    return;
                }
                Uri uri = android.net.Uri.parse(url);
                String fragment = uri.getFragment();
                analysisScreenShotPage(fragment);
            }
        });
    }


}
