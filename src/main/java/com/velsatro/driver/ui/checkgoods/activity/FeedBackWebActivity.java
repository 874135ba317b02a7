package com.velsatro.driver.ui.checkgoods.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.checkgoods.event.InvalideUtokenEvent;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.legacy.activity.WebActivity;
import com.velsatro.driver.utils.TelbevikNative;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Random;

public class FeedBackWebActivity extends WebActivity {
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        hideWebHead();
        // Pages call back() and relogin() through the global name JsObject; the bridge object
        // holds this activity.
        webView.addJavascriptInterface(new jsCallBackNative(this), "JsObject");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress overlay is shown at every page start and hidden again in
                // onPageFinished.
                FeedBackWebActivity.this.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // A tel: link opens the dialer with the number filled in instead of loading in the
                // WebView; the current page is then reloaded and the URL is reported as handled.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                if (url.startsWith("app://backapp")) {
                    return true;
                } else if (url.startsWith("app://dosavesuccess")) {
                    return true;
                } else if (url.startsWith("app://loginout")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                FeedBackWebActivity.this.findViewById(R.id.rl_progress).setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the load, so a page with a certificate problem
                // is not displayed.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            //chooserFile
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // A request still pending from before is answered with null first, so the page is
                // not left waiting on it; only the newest callback is kept.
                if (FeedBackWebActivity.this.uploadMsg != null) {
                    FeedBackWebActivity.this.uploadMsg.onReceiveValue(null);
                }
                FeedBackWebActivity.this.uploadMsg = uploadMsg;

                // acceptType is not used here; the dialog always offers images.
                showChoosePicAlert("image/*");
            }

            //chooserFile
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These openFileChooser overloads carry no @Override; both the shorter and the
                // longer form funnel into the two-argument one.
                openFileChooser(uploadMsg, "image/*");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            //chooserFile
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // This is the same replace-and-answer rule as the single-Uri path, applied to the
                // ValueCallback<Uri[]> form.
                if (uploadMsgL != null) {
                    uploadMsgL.onReceiveValue(null);
                }
                uploadMsgL = filePathCallback;
                LogUtils.e(fileChooserParams + "_" + fileChooserParams.getAcceptTypes());

                showChoosePicAlert("image/*");
                // Returning true tells WebView that the chooser is handled here, which obliges
                // this class to call filePathCallback later.
                return true;
            }
        });
        String url = "https://feedback.example//customerLabel/customer/opinionfeedback";
        getH5ByGet(url, buildParams());
    }

    /**
     * 构建请求参数
     */
    private String buildParams() {
        // The optional task bill, route and batch values come from the "bundle" extra; any that
        // are absent are left out of the query instead of being sent empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String taskbillNo = null;
        String routeName=null;
        String batchName=null;
        if (bundle != null) {
            taskbillNo = bundle.getString("taskbillNo");
            routeName = bundle.getString("routeName");
            batchName = bundle.getString("batchName");
        }
        StringBuilder params = new StringBuilder();
        params.append("clientId").append("=").append(GlobalHelper.getClientId());
        params.append("&").append("userNo").append("=").append(UserHelper.getUserNo());
        params.append("&").append("cityId").append("=").append(UserHelper.getCityId());
        if (taskbillNo != null) {
            params.append("&taskbillNo").append("=").append(taskbillNo);
        }
        if (routeName != null) {
            params.append("&routeName").append("=").append(routeName);
        }
        if (batchName != null) {
            params.append("&batchName").append("=").append(batchName);
        }
        Random rand = new Random();
        // The remainder keeps the sign of nextInt, and abs then maps it into 0..99; for example,
        // nextInt -1234 gives -34 and then 34.
        int radom = Math.abs(rand.nextInt() % 100);
        // The index selects a salt from the native helper; the same index is sent alongside the
        // signature below.
        String salt = TelbevikNative.getInstance("mxsrelease").getSalt(radom);
        // The MD5 covers every parameter appended so far followed by the salt, so it must be
        // computed before sign is appended.
        String sig = DigestUtil.stringMD5(params.toString()+salt);
        // The sign value packs three comma-separated parts: the lowercased digest, the salt index
        // and the current epoch milliseconds, e.g. sign=<digest>,34,<millis>.
        params
                .append("&")
                .append("sign")
                .append("=")
                .append(sig.toLowerCase()).append(",").append(radom).append(",").append(System.currentTimeMillis());
        return params.toString();
    }

    /**
     * This is the pending callback for the single-Uri file-chooser form; it is null when no
     * request is waiting.
     */
    public ValueCallback<Uri> uploadMsg;
    /**
     * This is the pending callback for onShowFileChooser; the handlers check uploadMsg first and
     * answer this one only when uploadMsg is null.
     */
    private ValueCallback<Uri[]> uploadMsgL;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Holds the path the camera is told to write to; it is set by takePhoto and read back in
     * onActivityResult when the result Intent carries no Uri.
     */
    private String cameraFilePath;

    /**
     * 显示选择对话框
     */
    public void showChoosePicAlert(final String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // Dismissing the dialog without choosing answers the pending callback with null and clears
        // it, which releases the page's file input.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(null);
                    uploadMsg = null;
                } else if (uploadMsgL != null) {
                    uploadMsgL.onReceiveValue(null);
                    uploadMsgL = null;
                }
            }
        });

        builder.setTitle("");

        builder.setItems(R.array.options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 of R.array.options opens a content picker filtered by type; any other
                // item goes through the camera permission check.
                if (which == 0) {
                    Intent innerIntent = new Intent();
                    innerIntent.setType(type);
                    innerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
                } else {
                    requestCamera();
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        int item_color = ContextCompat.getColor(this, R.color.primary_color);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(item_color);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(item_color);
    }

    /**
     * 申请相机权限
     */
    private void requestCamera() {
        RxPermissions rxPermission = new RxPermissions(this);
        //判断权限
        if (!rxPermission.isGranted(Manifest.permission.CAMERA)) {
            // The permission prompt runs only when the camera is not yet granted; a denial answers
            // the pending callback with null, just as a cancel does.
            rxPermission
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // I can control the camera now
                            takePhoto();
                        } else {
                            // Oups permission denied
                            Toast.makeText(this, "用户拒绝了摄像头权限", Toast.LENGTH_LONG).show();
                            if (uploadMsg != null) {
                                uploadMsg.onReceiveValue(null);
                                uploadMsg = null;
                            } else if (uploadMsgL != null) {
                                uploadMsgL.onReceiveValue(null);
                                uploadMsgL = null;
                            }
                        }
                    });
        } else {
            // I can control the camera now
            takePhoto();
        }
    }

    /**
     * 发起相机请求
     */
    private void takePhoto() {
        Intent innerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to cache/images/<epoch millis>.jpg; mkdirs creates the folder on first
        // use and has no effect if it already exists.
        File cameraDir = new File(getCacheDir(), "images");
        cameraDir.mkdirs();
        cameraFilePath = cameraDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The camera app receives a content Uri from the FileProvider registered under the package
        // name plus .fileprovider, and the grant flags let it write to that Uri.
        innerIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cameraFilePath)));
        innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        innerIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(innerIntent, REQUEST_CODE_IMAGE_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                // A result that arrives with no request waiting is dropped.
                if (uploadMsg == null && uploadMsgL == null) {
                    return;
                }
                Uri uri = null;
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                // Only a successful pick that carries a Uri is delivered; a cancel, a failure or a
                // missing Uri all send null.
                if (uri != null && resultCode == RESULT_OK) {
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(uri);
                        uploadMsg = null;
                    } else if (uploadMsgL != null) {
                        uploadMsgL.onReceiveValue(new Uri[]{uri});
                        uploadMsgL = null;
                    }

                } else {
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(null);
                        uploadMsg = null;
                    } else if (uploadMsgL != null) {
                        uploadMsgL.onReceiveValue(null);
                        uploadMsgL = null;
                    }
                }

                break;
            case REQUEST_CODE_IMAGE_CAPTURE:
                if (uploadMsg == null && uploadMsgL == null) {
                    return;
                }
                Uri fileUri = null;
                // With EXTRA_OUTPUT the camera may return no data Uri, so on success the code
                // falls back to the file it asked the camera to write, if that file now exists.
                if (data != null && resultCode == RESULT_OK) {
                    fileUri = data.getData();
                }
                if (fileUri == null && resultCode == RESULT_OK) {
                    File file = new File(cameraFilePath);
                    if (file.exists()) {
                        fileUri = Uri.fromFile(file);
                    }
                }
                // The single-Uri form receives fileUri even when it is null; the array form gets
                // null instead of an array holding null.
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(fileUri);
                    uploadMsg = null;
                } else if (uploadMsgL != null) {
                    if (fileUri != null) {
                        uploadMsgL.onReceiveValue(new Uri[]{fileUri});
                    } else {
                        uploadMsgL.onReceiveValue(null);
                    }
                    uploadMsgL = null;
                }
                break;
        }

    }


    public class jsCallBackNative {

        private Context context;

        public jsCallBackNative(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void back() {
            LogUtils.e("back");
            finish();
        }


        @JavascriptInterface
        public void relogin() {
            LogUtils.e("relogin");
            // Posts an InvalideUtokenEvent on the shared event bus; the registered subscriber
            // decides what happens next.
            EventBusUtils.getEventBus().post(new InvalideUtokenEvent());
        }

    }
}
