/*
 * Starts a pick of one image from the system gallery or camera and turns the returned result into
 * at most one LocalMedia backed by a readable local file. Builder methods record the source and
 * the compression choice on an instance. forResult copies what the result step needs into static
 * fields and launches the intent. The static obtainMultipleResult reads those fields, since it
 * runs in a later callback with no instance. So forResult must run first in the process, and only
 * the latest request's settings are kept.
 */
package com.telbevik.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.telbevik.picture.lib.config.MCPictureMimeType;
import com.telbevik.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：打开系统相册或相机，结果用 obtainMultipleResult 取出（图片复制到应用缓存目录，可选压缩）
 */
public class MCPictureSelector {

    private static final String TAG = "MCPictureSelector";
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    // 结果返回时用到：应用上下文、拍照输出文件、是否压缩
    private static Context appContext;
    private static String cameraPath;
    private static boolean compress;

    private final Activity activity;
    private boolean camera;
    private int mimeType;
    private boolean isCompress;

    private MCPictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static MCPictureSelector create(Activity activity) {
        return new MCPictureSelector(activity);
    }

    public MCPictureSelector openGallery(int mimeType) {
        this.camera = false;
        this.mimeType = mimeType;
        return this;
    }

    public MCPictureSelector openCamera(int mimeType) {
        this.camera = true;
        this.mimeType = mimeType;
        return this;
    }

    /**
     * 系统相册、相机自己显示图片，不需要加载引擎
     */
    public MCPictureSelector imageEngine(Object engine) {
        return this;
    }

    public MCPictureSelector isCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public void forResult(int requestCode) {
        // Storing the application context, not the Activity, keeps the static field from holding
        // the page alive.
        appContext = activity.getApplicationContext();
        compress = isCompress;
        Intent intent;
        if (camera) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Falls back to the cache dir when getExternalFilesDir returns null. The millisecond
            // name gives each capture its own file.
            File file = new File(dir != null ? dir : activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getAbsolutePath();
            // The camera writes through a FileProvider URI whose authority is the package name
            // plus ".provider". A provider with that authority covering this directory must be
            // declared, or getUriForFile throws. The grant flags let the camera app write there.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Cleared so a stale capture file is not reported as the result of a gallery pick.
            cameraPath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == MCPictureMimeType.ofImage() ? "image/*" : "*/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        try {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                // A file URI is used in place. Any other scheme, such as content, is copied to the
                // cache so later steps can read a plain path.
                String localPath = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
                result.add(toLocalMedia(uri.toString(), localPath));
            } else if (cameraPath != null && new File(cameraPath).length() > 0) {
                result.add(toLocalMedia(cameraPath, cameraPath));
            }
        } catch (IOException e) {
            Log.e(TAG, "read picture failed", e);
        }
        return result;
    }

    private static LocalMedia toLocalMedia(String path, String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without loading pixels. For a file
        // that cannot be decoded, both are -1 and go into the LocalMedia as they are.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        // Uses the static compression flag that forResult copied.
        String compressPath = compress ? compressImage(localPath, options.outWidth, options.outHeight) : null;
        return new LocalMedia(path, localPath, compressPath, options.outWidth, options.outHeight, new File(localPath).length());
    }

    private static File cacheDir() {
        File dir = new File(appContext.getCacheDir(), "picture");
        // The return value is ignored because false is also returned when the directory already
        // exists.
        dir.mkdirs();
        return dir;
    }

    private static String copyToCache(Uri uri) throws IOException {
        File out = new File(cacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null, so that case becomes an IOException and the
            // caller's single catch handles it.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    /**
     * 长边缩到 1280 以内，JPEG 质量 80；解码失败返回 null
     */
    private static String compressImage(String localPath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the long side divided by it, rounded up, is at most 1280.
        // Example for 4000x3000: 4000 at 1, 2000 at 2, 1000 at 4, so the image decodes at
        // 1000x750. With width and height of -1 the loop never runs.
        while ((Math.max(width, height) + options.inSampleSize - 1) / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(cacheDir(), "CMP_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "compress picture failed", e);
            return null;
        } finally {
            // Runs on every path after a successful decode, including after the return value is
            // computed, so the pixel memory is freed at once.
            bitmap.recycle();
        }
    }
}
