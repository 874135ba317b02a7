/*
 * Hosts a web page in one of two web views and lets the page upload images from the gallery or
 * camera. initView reads the title and URL arguments and sets webViewType, which getWebView then
 * reads for every later call. It also attaches the chrome and page clients and tags the user
 * agent; subclasses load the page afterwards through loadUrl. When a page asks for a file, the
 * chrome client stores the page's callback in one of two pending fields and shows a chooser
 * dialog. Cancelling the dialog, denying permissions or onActivityResult then answers that
 * callback once and clears the field, so a new request can be accepted.
 */
package com.velsatro.driver.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.dsbridge.DWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

/**
 * Abstract base that sets up the views and clients; subclasses decide when to load content and may
 * show the title bar.
 */
public abstract class BaseWebFragment extends BaseFragment {
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Both views are inflated from the same layout, but setWebViewType keeps only one of them
     * visible and getWebView returns only that one.
     */
    protected DWebView dWebView;
    protected MCWebView mcWebView;
    protected FrameLayout mContainerLayout;
    protected TextView tvTitle;

    /**
     * Argument keys that initView reads from getArguments.
     */
    public static final String EXTRA_TITLE = "extra_webview_title";
    public static final String EXTRA_URL = "extra_webview_url";

    /**
     * Values for webViewType; getWebView treats any value other than MCWEBVIEW_TYPE as the
     * dWebView.
     */
    public static final int DSWEBVIEW_TYPE = 0;
    public static final int MCWEBVIEW_TYPE = 1;
    private ProgressBar pbLoading;
    /**
     * Set by openCamera just before the capture intent starts; onActivityResult reads it when the
     * camera returns no data Uri.
     */
    private String cameraFilePath;

    public boolean immersion = false;

    protected String mTitle;
    protected String mUrl;
    /**
     * Defaults to 0 (DSWEBVIEW_TYPE), so without a URL argument the dWebView stays the active
     * view.
     */
    private int webViewType;


    private FrameLayout mTitleLayout;

    /**
     * Pending file-chooser callbacks: a non-null value means a request is in flight, and each path
     * that answers the callback sets the field back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webview_fragment_dswebview, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super so the inflated hierarchy is complete before the view lookups.
        initView(view);
    }

    private void initView(View convertView) {

        mContainerLayout = (FrameLayout) convertView.findViewById(R.id.fl_container_layout);
        mTitleLayout = (FrameLayout) convertView.findViewById(R.id.fl_title_layout);
        // The title bar starts hidden; subclasses call showTitleLayout to reveal it.
        hideTitleLayout();
        dWebView = (DWebView) convertView.findViewById(R.id.dsWebView);
        mcWebView = convertView.findViewById(R.id.mcWebView);
        pbLoading = (ProgressBar) convertView.findViewById(R.id.pb_webview_loading);
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title_normal_content);

        // Without arguments, mTitle and mUrl stay null and the type choice below is skipped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(EXTRA_TITLE);
            mUrl = bundle.getString(EXTRA_URL);
        }

        if(!TextUtils.isEmpty(mUrl)){
            // The URL picks the view: a match sends it to mcWebView, anything else to dWebView.
            if(matchDriverH5(mUrl)){
                setWebViewType(MCWEBVIEW_TYPE);
            }else{
                setWebViewType(DSWEBVIEW_TYPE);
            }
        }


        // The clients go only on the view that is active at this point, so this must follow
        // setWebViewType; if setWebViewType is called later, the other view has no clients
        // attached.
        getWebView().setWebChromeClient(mChromeClient);
        getWebView().setWebViewClient(mWebViewClient);
        initWebview();
    }

    private boolean matchDriverH5(String mUrl) {
        // Matches the fixed prefix anywhere in the string, not only at the start; a URL that
        // carries the prefix inside a query value also selects mcWebView.
        if(mUrl.indexOf("https://driver-h5.example/") >= 0){
            return true;
        }
        return false;
    }

    /**
     * Besides swapping visibility, this changes the target of every later getWebView call.
     */
    public void setWebViewType(int type){
        webViewType = type;
        if(type == MCWEBVIEW_TYPE){
            mcWebView.setVisibility(View.VISIBLE);
            dWebView.setVisibility(View.GONE);
        }else{
            dWebView.setVisibility(View.VISIBLE);
            mcWebView.setVisibility(View.GONE);
        }
    }

    public int getWebViewType(){
        return webViewType;
    }
    /**
     * Every other method reaches the page through this accessor, so the type must be set before
     * they run.
     */
    public WebView getWebView(){
        return webViewType == MCWEBVIEW_TYPE ? mcWebView : dWebView;
    }

    private void initWebview() {

        String oldAgent = getWebView().getSettings().getUserAgentString();
        // An empty agent is replaced by the marker alone; otherwise the marker is appended once.
        if (TextUtils.isEmpty(oldAgent)) {
            getWebView().getSettings().setUserAgentString("telbevikMallAndroid");
        } else {
            // 防止重复拼接
            if (!oldAgent.contains("telbevikMallAndroid")) {
                // For example, an agent "Mozilla/5.0 X" becomes "Mozilla/5.0 X
                // telbevikMallAndroid", and a later pass leaves it unchanged because of the
                // contains check.
                String newAgent = oldAgent + (" " + "telbevikMallAndroid");
                getWebView().getSettings().setUserAgentString(newAgent);
            }
        }

    }

    /**
     * Loads the URL taken from the arguments; call it only after onViewCreated, when the views and
     * type are set.
     */
    protected void loadUrl(){
        getWebView().loadUrl(mUrl);
    }


    protected void loadUrl(String url){
        getWebView().loadUrl(url);
    }


    private void setCookie() {

        try {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();//移除
            String city_id = String.valueOf(UserHelper.getCityId());
            String city = "tms_currentCity=" + city_id;
            if (city_id != null) {
                if (!city_id.equals("-1")) {
                    cookieManager.setCookie("https://driver-h5.example/", city);
                    cookieManager.setCookie("https://afs.example/", city);
                    cookieManager.setCookie("https://tms-track.example/", city);
                    cookieManager.setCookie("https://cashier.example/", city);
                    cookieManager.setCookie("https://dss.example/", city);
                }
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * mTitleLayout is assigned in initView, so these two methods work only after the view exists.
     */
    protected void hideTitleLayout() {
        mTitleLayout.setVisibility(View.GONE);
    }

    protected void showTitleLayout() {
        mTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded only to the active view; the hidden view receives
        // neither.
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
    public void onDestroy() {
        super.onDestroy();
        if (getWebView() != null) {
            // Clears the cache, disk files included, before destroying; the view cannot be used
            // after destroy.
            getWebView().clearCache(true);
            getWebView().destroy();
        }
    }


    /**
     * Steps back at most one entry, then reports whether more history remains. With history A, B,
     * C at C it moves to B and returns true; at B it moves to A and returns false; at A it does
     * nothing and returns false.
     */
    protected boolean goback() {
        if(getWebView().canGoBack()){
            getWebView().goBack();
        }
        return getWebView().canGoBack();
    }


    private WebChromeClient mChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            showProgressBar(newProgress);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // While an earlier request is still pending, further requests are consumed without
            // being stored or answered.
            if (mUploadMessage5 != null) {
                return true;
            }
            // The array-form callback is kept here and answered with a Uri array, or null, in
            // onActivityResult.
            mUploadMessage5 = uploadMsg;
            showChoosePicAlert();

            return true;
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = valueCallback;
            showChoosePicAlert();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }


    };

    /**
     * The bar is shown on every update and hidden at exactly 100, with progress reset to 0 so the
     * next load starts empty.
     */
    private void showProgressBar(int progress) {
        pbLoading.setVisibility(View.VISIBLE);
        pbLoading.setProgress(progress);
        if (100 == progress) {
            pbLoading.setVisibility(View.GONE);
            pbLoading.setProgress(0);
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // A tel: link opens the dialer with the number and reloads the current page instead of
            // navigating.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
                webView.reload();
                return true;
            }else  if(url.startsWith("app://backapp")){

                return true;
            }else  if(url.startsWith("app://dosavesuccess")){

                return true;
            }else  if(url.startsWith("app://loginout")){

                return true;
            }
            // Any other URL loads in the same web view, and true is returned because the load was
            // done here.
            webView.loadUrl(url);

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        // On a certificate error the load is cancelled rather than continued.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    };


    public void showChoosePicAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Cancelling the dialog answers the pending callback with null so the page is not left
        // waiting; mUploadMessage is checked before mUploadMessage5.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                } else if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
            }
        });
        // 设置对话框标题
        builder.setTitle("");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first entry of R.array.options and opens the gallery; any other
                // index goes to the camera.
                if (which == 0) {
                    //切换到文件选择
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    // The picked image comes back in onActivityResult under
                    // REQUEST_CODE_PICK_IMAGE.
                    startActivityForResult(i, REQUEST_CODE_PICK_IMAGE);
                } else {
                    //相机拍摄
                    requestCemera();
                }

            }
        };

        builder.setItems(R.array.options, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 设置按钮颜色
        Button leftButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button rightButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.primary_color);
        leftButton.setTextColor(colorPrimary);
        rightButton.setTextColor(colorPrimary);

    }

    private void requestCemera() {

        RxPermissions rxPermissions = (new RxPermissions(getActivity()));
        // Both permissions are requested together; granted is true only when all of them were
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //权限请求成功
                openCamera();
            } else {
                // On denial a toast is shown and the pending callback gets null, which ends the
                // request.
                ToastUtils.showShortToast("用户拒绝了访问摄像头");
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                } else if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }

            }

        });

    }

    /**
     * 拍照
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo is written to an "images" folder in the app cache, named by the current time
        // in milliseconds, for example images/1234.jpg.
        File dcimFile = new File(getActivity().getCacheDir(), "images");
        dcimFile.mkdirs();
        cameraFilePath = dcimFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The authority must match a FileProvider declared under the package name plus
        // ".fileprovider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(cameraFilePath));
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the content Uri passed as EXTRA_OUTPUT.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK delivers an image; any other result code goes to the else branch below.
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri;
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    // A result with no pending callback is dropped.
                    if (mUploadMessage == null && mUploadMessage5 == null) {
                        return;
                    }
                    // A missing intent or missing data gives null, which the array callback
                    // receives as null instead of a one-element array.
                    imageUri = data == null ? null : data.getData();
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                    } else if (mUploadMessage5 != null)
                    {
                        if (imageUri != null) {
                            mUploadMessage5.onReceiveValue(new Uri[]{imageUri});
                        } else {
                            mUploadMessage5.onReceiveValue(null);
                        }
                        mUploadMessage5 = null;
                    }
                    break;
                case REQUEST_CODE_IMAGE_CAPTURE:
                    if (mUploadMessage == null && mUploadMessage5 == null) {
                        return;
                    }
                    // When the camera returns no data Uri, the result falls back to a file Uri
                    // built from cameraFilePath.
                    if (data == null || data.getData() == null) {
                        imageUri = Uri.fromFile(new File(cameraFilePath));
                    } else {
                        imageUri = data.getData();
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                    } else if (mUploadMessage5 != null)
                    {
                        if (imageUri != null) {
                            mUploadMessage5.onReceiveValue(new Uri[]{imageUri});
                        } else {
                            mUploadMessage5.onReceiveValue(null);
                        }
                        mUploadMessage5 = null;
                    }
                    break;
                default:
                    break;


            }
        } else {
            // Any result other than OK answers both callbacks with null and clears them, so the
            // next chooser request is accepted.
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


}
