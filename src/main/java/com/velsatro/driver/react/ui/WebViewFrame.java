/*
 * Extends WebViewWidget with app behavior: it exposes a "mall" JavaScript interface and a
 * "nativeJsBridge" handler, appends a marker to the user agent, and closes the host activity when
 * back navigation has no history left. BaseChromeClient shows JavaScript alerts as dialogs and
 * answers file inputs with a gallery pick or a camera capture. The chosen image comes back through
 * the host's onActivityResult into onWebActivityResult, which answers one pending upload callback
 * and clears it. setActivity must be called before a picker item is chosen, because
 * startActivityForResult runs on the stored activity.
 */
package com.velsatro.driver.react.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.baidu.idl.face.platform.ui.utils.ToastUtils;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.react.github.lzyzsd.jsbridge.BridgeHandler;
import com.velsatro.driver.react.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView组件
 */

public class WebViewFrame extends WebViewWidget {

    /**
     * registerJsMethod ignores registrations under this name.
     */
    private static final String REQUIRE_LOCATION_EVENT = "getLocation";
    /**
     * The key under which page JavaScript registers a method name; onWebResume looks it up.
     */
    private static final String MARKET_CART_EVENT = "refreshMarketEvent";

    /**
     * Request codes matched in onWebActivityResult: the picker dialog's first item uses 0, and any
     * other item uses 1.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;

    private AppCompatActivity activity;

    private BaseChromeClient chromeClient;

    /**
     * When true, the next onPageFinished clears history and resets the flag, so back navigation
     * cannot return to pages loaded earlier.
     */
    private boolean needClearHistory;

    public WebViewFrame(Context context) {
        super(context);
        init();
    }

    public WebViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Filled from page JavaScript through JSInterface.registerJsMethod; a later registration under
     * the same name replaces the earlier string.
     */
    private Map<String, String> jsMethodMap = new HashMap<>();

    void init() {
        // Page scripts reach JSInterface as the "mall" object, and only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new JSInterface(this), "mall");
        registerJsBridge("nativeJsBridge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e(data);
                // Every bridge call is logged and answered with the same fixed string.
                function.onCallBack("native call js callback");
            }
        });
    }

    @Override
    protected ProgressBar getProgressBar() {
        return super.getProgressBar();
    }

    @Override
    protected WebBaseChromeClient getWebBaseChromeClient() {
        // The created client is kept so onWebActivityResult can reach its pending upload
        // callbacks; each call replaces the stored one.
        chromeClient = new BaseChromeClient(this);
        return chromeClient;
    }

    @Override
    protected WebViewBaseClient getWebViewBaseClient() {
        return new WebViewBaseClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // History is cleared only after the page finishes, so the newly loaded page itself
                // stays.
                if (WebViewFrame.this.needClearHistory) {
                    WebViewFrame.this.webView.clearHistory();
                    WebViewFrame.this.needClearHistory = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    protected void setWebSettings(WebSettings webSettings) {
        super.setWebSettings(webSettings);
        String userAgent = webSettings.getUserAgentString();
        // A space plus a marker is appended so pages can recognize this app from the user agent.
        userAgent += " " + "telbevikCrm";
        webSettings.setUserAgentString(userAgent);
    }

    @Override
    public void onWebResume() {
        super.onWebResume();
        String marketJs = jsMethodMap.get(MARKET_CART_EVENT);
    }

    @Override
    public void onWebPause() {
        super.onWebPause();
    }

    @Override
    public void onWebDestroy() {
        super.onWebDestroy();

    }

    @Override
    public void onWebBackPressed() {
        super.onWebBackPressed();
    }

    @Override
    protected void onWebGoBack() {
        super.onWebGoBack();
    }

    @Override
    protected void onWebGoBackLast() {
        // Runs when no history remains, so the host activity closes instead of going back.
        closeWebPage();
    }

    private void closeWebPage() {
        // If setActivity was never called, only the log line runs.
        if (activity != null) {
            activity.finish();
        }
        LogUtils.e("closeWebPage");
    }

    @Override
    public void onWebActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onWebActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // With no pending callback there is nothing to answer.
            if (null == chromeClient.uploadMsg && null == chromeClient.uploadMsgL) {
                return;
            }
            // A cancelled pick or a missing intent gives null, and that null is still delivered so
            // the page's input is released.
            Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
            // uploadMsg takes precedence over uploadMsgL, and each callback is cleared after
            // delivery so it is answered only once.
            if (chromeClient.uploadMsg != null) {
                chromeClient.uploadMsg.onReceiveValue(result);
                chromeClient.uploadMsg = null;
            } else if (chromeClient.uploadMsgL != null) {
                if (result != null) {
                    // The array-based callback gets the single Uri wrapped in a one-element array;
                    // null signals a cancel.
                    chromeClient.uploadMsgL.onReceiveValue(new Uri[] { result });
                } else {
                    chromeClient.uploadMsgL.onReceiveValue(null);
                }
                chromeClient.uploadMsgL = null;
            }
        } else if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
            if (null == chromeClient.uploadMsg && null == chromeClient.uploadMsgL) {
                return;
            }
            Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
            // A camera app that writes to EXTRA_OUTPUT may return no data Uri, so the prepared
            // file is used if it exists. For example, RESULT_OK with null data and a written file
            // yields a file: Uri for cameraFilePath.
            if (result == null && resultCode == Activity.RESULT_OK) {
                File cameraFile = new File(chromeClient.cameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                }
            }
            if (chromeClient.uploadMsg != null) {
                chromeClient.uploadMsg.onReceiveValue(result);
                chromeClient.uploadMsg = null;
            } else if (chromeClient.uploadMsgL != null) {
                if (result != null) {
                    chromeClient.uploadMsgL.onReceiveValue(new Uri[] { result });
                } else {
                    chromeClient.uploadMsgL.onReceiveValue(null);
                }
                chromeClient.uploadMsgL = null;
            }
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Methods that page JavaScript calls through "mall"; they act on the owning frame.
     */
    public static class JSInterface {
        private WebViewFrame frame;

        public JSInterface(WebViewFrame frame) {
            this.frame = frame;
        }

        @JavascriptInterface
        public final void test() {
            LogUtils.e("along invoke from js " + System.currentTimeMillis());
        }

        @JavascriptInterface
        public void jump2Page(int type) {
            jump2Page(type, null);
        }

        @JavascriptInterface
        public void jump2Page(int type, String url) {
        }

        @JavascriptInterface
        public void closeWebPage() {
            frame.closeWebPage();
        }

        @JavascriptInterface
        public void closeWebPageAndUpload() {
            // Behaves exactly like closeWebPage.
            frame.closeWebPage();
        }

        //交互注册方法名接口，定位事件不记录
        @JavascriptInterface
        public void registerJsMethod(String methodName, String jsMethod) {
            // "getLocation" is dropped, and any other name is stored in the frame's map.
            switch (methodName) {
                case REQUIRE_LOCATION_EVENT:
                    break;
                default:
                    frame.jsMethodMap.put(methodName, jsMethod);
                    break;
            }
        }
    }

    /**
     * Holds at most one pending callback for each file-chooser style, plus the path the camera
     * writes to; onWebActivityResult reads and clears these.
     */
    public static class BaseChromeClient extends WebBaseChromeClient {
        private WebViewFrame frame;
        private String cameraFilePath;
        /**
         * Set by openFileChooser; the Uri-array callback from onShowFileChooser goes in
         * uploadMsgL.
         */
        public ValueCallback<Uri> uploadMsg;
        private ValueCallback<Uri[]> uploadMsgL;

        public BaseChromeClient(WebViewFrame frame) {
            super(frame);
            this.frame = frame;
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Returning true tells the WebView the alert is handled here; the dialog buttons then
            // confirm or cancel jsResult, which the page waits on.
            ToastUtils.showCustomDialogNoTitle(frame.getContext(), message, new ToastUtils.DialogCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    jsResult.confirm();
                }

                @Override
                public void onNegativeButtonClick() {
                    jsResult.cancel();
                }
            });
            return true;
        }

        public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType) {
            // An unanswered earlier callback gets null before it is replaced, so its file input is
            // not left waiting.
            if (null != uploadMsg) {
                uploadMsg.onReceiveValue(null);
            }
            uploadMsg = valueCallback;
            showChoosePicAlert(acceptType);
        }

        public void openFileChooser( ValueCallback<Uri> valueCallback) {
            // Without an accept type, images are assumed.
            openFileChooser(valueCallback, "image/*");
        }

        @Override
        public void openFileChooser( ValueCallback<Uri> valueCallback,  String acceptType,  String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        @Override
        public boolean onShowFileChooser( WebView view,  ValueCallback<Uri[]> valueCallback,  WebChromeClient.FileChooserParams fileChooserParams) {
            if (null != uploadMsgL) {
                uploadMsgL.onReceiveValue(null);
            }
            uploadMsgL = valueCallback;
            String uploadInfo = fileChooserParams.getTitle()+"\n";
            uploadInfo += fileChooserParams.getFilenameHint()+"\n";
            uploadInfo += fileChooserParams.getMode()+"\n";
            if (fileChooserParams.getAcceptTypes()!=null){
                for (String type : fileChooserParams.getAcceptTypes()) {
                    uploadInfo += type+"\n";
                }
            }
            LogUtils.e("WebView choose info\n"+uploadInfo);
            showChoosePicAlert("image/*");
            return true;
        }

        public void showChoosePicAlert(String acceptType) {
            LogUtils.e("WebView upload image");
            AlertDialog.Builder builder = new AlertDialog.Builder(frame.getContext());
            // Dismissing the dialog without a choice answers whichever callback is pending with
            // null.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (null != uploadMsg) {
                        uploadMsg.onReceiveValue(null);
                        uploadMsg = null;
                    } else if (null != uploadMsgL) {
                        uploadMsgL.onReceiveValue(null);
                        uploadMsgL = null;
                    }
                }
            });
            builder.setTitle("");
            builder.setItems(R.array.options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 opens a content picker filtered by acceptType; any other item
                    // launches the camera.
                    if (which == 0) {
                        Intent intent = new Intent();
                        intent.setType(acceptType);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        frame.activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File imagePath = new File(frame.getContext().getCacheDir(), "images");
                        // The file lives in an "images" cache folder; getUriForFile requires the
                        // FileProvider authority packageName + ".fileprovider" to be configured
                        // with a path that covers this folder, or it throws.
                        imagePath.mkdirs();
                        // The millisecond prefix gives each capture a distinct name, such as
                        // "<cache>/images/<millis>upload-image.jpg".
                        cameraFilePath = imagePath.getAbsolutePath() + File.separator + System.currentTimeMillis() + "upload-image.jpg";
                        File cameraFile = new File(cameraFilePath);
                        Uri imageUri = FileProvider.getUriForFile(frame.getContext(), frame.getContext().getPackageName() + ".fileprovider", cameraFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        // Grants the camera app read and write access to the content URI it writes
                        // the photo to.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        frame.activity.startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
                    }
                }
            });
            builder.show();
        }
    }
}
