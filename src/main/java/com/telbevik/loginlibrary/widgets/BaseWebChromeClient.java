/*
 * Answers file-input requests from a web page by offering a camera or gallery choice, launching
 * the picture selector and returning the chosen image's file Uri to the page. Two fields hold the
 * pending request: mUploadMessage for the single-Uri openFileChooser overloads and mUploadCallback
 * for onShowFileChooser. Every path that answers a callback nulls it, and cancelled or empty
 * results send null instead of a Uri. Picker results reach onActivityResult only when the Activity
 * that receives them passes them in, and the context is cast to Activity throughout, so it must be
 * one.
 */
package com.telbevik.loginlibrary.widgets;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.telbevik.loginlibrary.utils.PassPortGlideEngine;
import com.telbevik.picture.lib.MCPictureSelector;
import com.telbevik.picture.lib.config.MCPictureMimeType;
import com.telbevik.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BaseWebChromeClient extends WebChromeClient {
    private static final String TAG = BaseWebChromeClient.class.getSimpleName();
    /**
     * Request code for the camera intents built by takePhoto and addPhoto; on return the image is
     * expected at imageUri rather than inside the result Intent.
     */
    public static final int TAKE_PHOTO = 0x00c9;
    /**
     * Request code for the system content chooser started by selectPhoto.
     */
    public static final int SELECT_PHOTO = 0x00ca;
    /**
     * Pending callback from the openFileChooser overloads; it takes one Uri or null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; it takes a Uri array or null. Being public, it can
     * also be read or replaced from outside this class.
     */
    public ValueCallback<Uri[]> mUploadCallback;
    /**
     * Output location handed to the camera by takePhoto or addPhoto and read back when TAKE_PHOTO
     * returns.
     */
    private Uri imageUri;//The Uri to store the big image

    /**
     * Used for dialogs, permission checks and as the Activity that starts pickers, so the casts
     * below require an Activity.
     */
    private Context mContext;

    public BaseWebChromeClient(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
        // Stored before the permission check so the callback is still held if the chooser opens
        // later; it replaces any earlier pending one.
        mUploadCallback = uploadMsg;

        // From API 23 all three permissions are checked at runtime. If any one is missing, all
        // three are requested with code 512 and the chooser is not opened in this call, so the
        // callback stays pending. Below API 23 the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openFileChooserImpl();
            } else {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 512);
            }
        } else {
            openFileChooserImpl();
        }

        // Returning true tells the WebView that this client owns the callback and will answer it.
        return true;

    }

    /**
     * Single-Uri variant; the other two overloads store the same callback and chain down to this
     * one, which applies the same permission gate as onShowFileChooser.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        mUploadMessage = uploadMsg;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openFileChooserImpl();
            } else {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 512);
            }
        } else {
            openFileChooserImpl();
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        openFileChooser(uploadMsg);
    }

    /**
     * acceptType and capture are ignored here and in the chained overload, so the chooser always
     * offers images only.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        mUploadMessage = uploadMsg;
        openFileChooser(uploadMsg, acceptType);
    }

    /**
     * Any result other than RESULT_OK answers both pending callbacks with null before the request
     * code is examined.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            upLoadMessageNull();
            mUploadCallbackNull();
            return;
        }
        switch (requestCode) {
            // Request code 188 comes from the gallery item in openFileChooserImpl.
            case 188:
                List<LocalMedia> selectLists;
                String compressPath = "";
                String androidQToPath = "";
                selectLists = MCPictureSelector.obtainMultipleResult(data);
                // With several media the loop keeps only the last item's paths; for example,
                // picking two images delivers the second. An empty list leaves both paths empty,
                // so nothing is delivered before the cleanup.
                for (LocalMedia media : selectLists) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    compressPath = media.getCompressPath();
                    androidQToPath= media.getAndroidQToPath();
                }
                // From API 29 the androidQToPath is sent; below it the compressed path is sent,
                // which the picker is asked to produce through isCompress(true).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //提交给H5
                    if (!TextUtils.isEmpty(androidQToPath)) {
                        File file = new File(androidQToPath);
                        Uri resultUri = Uri.fromFile(file);
                        if (resultUri != null) {
                            // The single-Uri callback takes precedence: if both are pending, only
                            // mUploadMessage gets the image and the array callback receives null
                            // from the cleanup below.
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(resultUri);
                                mUploadMessage = null;
                            } else if (mUploadCallback != null) {
                                mUploadCallback.onReceiveValue(new Uri[]{resultUri});
                                mUploadCallback = null;
                            }
                        } else {
                            upLoadMessageNull();
                            mUploadCallbackNull();
                        }
                    }
                } else {
                    //提交给H5
                    if (!TextUtils.isEmpty(compressPath)) {
                        File file = new File(compressPath);
                        Uri resultUri = Uri.fromFile(file);
                        if (resultUri != null) {
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(resultUri);
                                mUploadMessage = null;
                            } else if (mUploadCallback != null) {
                                mUploadCallback.onReceiveValue(new Uri[]{resultUri});
                                mUploadCallback = null;
                            }
                        } else {
                            upLoadMessageNull();
                            mUploadCallbackNull();
                        }
                    }
                }
                // Answered callbacks are already null and are skipped, so this cleanup only sends
                // null to a callback that got nothing, for example when the path was empty.
                upLoadMessageNull();
                mUploadCallbackNull();
                break;
            // Request code 909 comes from the camera item in openFileChooserImpl and is handled
            // exactly like 188.
            case 909:
                List<LocalMedia> selectList;
                String compressPath2 = "";
                String androidQToPath2 = "";
                selectList = MCPictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    compressPath2 = media.getCompressPath();
                    androidQToPath2 = media.getAndroidQToPath();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //提交给H5
                    if (!TextUtils.isEmpty(androidQToPath2)) {
                        File file = new File(androidQToPath2);
                        Uri resultUri = Uri.fromFile(file);
                        if (resultUri != null) {
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(resultUri);
                                mUploadMessage = null;
                            } else if (mUploadCallback != null) {
                                mUploadCallback.onReceiveValue(new Uri[]{resultUri});
                                mUploadCallback = null;
                            }
                        } else {
                            upLoadMessageNull();
                            mUploadCallbackNull();
                        }
                    }
                } else {
                    //提交给H5
                    if (!TextUtils.isEmpty(compressPath2)) {
                        File file = new File(compressPath2);
                        Uri resultUri = Uri.fromFile(file);
                        if (resultUri != null) {
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(resultUri);
                                mUploadMessage = null;
                            } else if (mUploadCallback != null) {
                                mUploadCallback.onReceiveValue(new Uri[]{resultUri});
                                mUploadCallback = null;
                            }
                        } else {
                            upLoadMessageNull();
                            mUploadCallbackNull();
                        }
                    }
                }
                upLoadMessageNull();
                mUploadCallbackNull();
                break;
            // A null result Intent means the camera wrote to imageUri, which is delivered; if
            // imageUri was never set, both callbacks get null.
            case TAKE_PHOTO:
                if (data == null) {
                    if (imageUri != null) {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(imageUri);
                            mUploadMessage = null;
                        } else if (mUploadCallback != null) {
                            mUploadCallback.onReceiveValue(new Uri[]{imageUri});
                            mUploadCallback = null;
                        }
                    } else {
                        upLoadMessageNull();
                        mUploadCallbackNull();
                    }
                }
                break;

            // The chosen Uri is read from the Intent and only the array callback is answered with
            // it.
            case SELECT_PHOTO:
                if (data != null) {
                    Uri result = data.getData();
                    if (result != null) {
                        Uri[] results = new Uri[]{result};
                        for (Uri uri : results)
                            Log.e(TAG, "系统返回URI：" + uri.toString());

                        if (mUploadCallback != null) {
                            mUploadCallback.onReceiveValue(results);
                            mUploadCallback = null;
                        }
                    } else {
                        upLoadMessageNull();
                        mUploadCallbackNull();
                    }
                }
                break;
        }
    }

    /**
     * Sends null to a pending single-Uri callback and clears it, so a second call does nothing.
     */
    private void upLoadMessageNull() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Same as upLoadMessageNull, but for the array callback.
     */
    private void mUploadCallbackNull() {
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }

    /**
     * Shows a two-item choice: item 0 opens the camera with request 909, and any other item opens
     * the gallery with 188. Both are image-only and compressed. Cancelling the dialog answers the
     * callbacks with null through WebAlertCancelListener.
     */
    public void openFileChooserImpl() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择");
        builder.setOnCancelListener(new WebAlertCancelListener());
        CharSequence[] items = {"拍照", "相册"};

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    MCPictureSelector.create((Activity) mContext)
                            .openCamera(MCPictureMimeType.ofImage())
                            .imageEngine(PassPortGlideEngine.createGlideEngine())
                            .isCompress(true)
                            .forResult(909);
                } else {
                    MCPictureSelector.create((Activity) mContext)
                            .openGallery(MCPictureMimeType.ofImage())
                            .imageEngine(PassPortGlideEngine.createGlideEngine())
                            .isCompress(true)
                            .forResult(188);
                }
            }
        });
        builder.show();

    }

    /**
     * Creates an empty jpg in the external storage root, named from the current milliseconds plus
     * _MC.jpg, then asks a camera app to write into it. From API 24 the file is shared through a
     * FileProvider with authority packageName + ".provider", which the manifest must declare;
     * older versions use a plain file Uri.
     */
    private void takePhoto(Context context) throws IOException {
        //Parameter Storaged file path
        String storagePath = Environment.getExternalStorageDirectory() + File.separator;

        File storageDir = new File(storagePath);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File outPutImage = new File(storagePath + System.currentTimeMillis() + "_MC.jpg");

        if (!outPutImage.exists()) {
            outPutImage.createNewFile();
        }

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, ((Activity) context).getPackageName() + ".provider", outPutImage);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(outPutImage);
        }

        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // The intent is started only when some installed activity can handle it.
        if (takePhotoIntent.resolveActivity(context.getPackageManager()) != null) {

            ((Activity) context).startActivityForResult(takePhotoIntent, TAKE_PHOTO);
        }
    }

    /**
     * Opens the system chooser for openable image content; its result arrives as SELECT_PHOTO.
     */
    private void selectPhoto(Context context) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);

        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("image/*");

        ((Activity) context).startActivityForResult(Intent.createChooser(getContentIntent, "Image Chooser"), SELECT_PHOTO);
    }

    /**
     * Offers gallery picking with an extra camera entry added through EXTRA_INITIAL_INTENTS, and
     * both report under TAKE_PHOTO. Unlike takePhoto, the output file is not created first, and a
     * FileProvider Uri is used on every API level.
     */
    private void addPhoto(Context context) {

        String storagePath = Environment.getExternalStorageDirectory() + File.separator;

        File outPutImage = new File(storagePath + System.currentTimeMillis() + "_MC.jpg");

        imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", outPutImage);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Intent content = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(content, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        ((Activity) context).startActivityForResult(chooserIntent, TAKE_PHOTO);
    }

    /**
     * Set as the dialog's cancel listener, so dismissing the choice by back press or outside touch
     * still answers the page with null, the same effect as calling both cleanup helpers.
     */
    public class WebAlertCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {

            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallback != null) {
                mUploadCallback.onReceiveValue(null);
                mUploadCallback = null;
            }
        }
    }
}
