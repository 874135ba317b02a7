/*
 * Builds camera and album intents and rewrites images as JPEG files in an images folder under the
 * app cache. getTempPath names each new file; decodeSampleBitmapFromFile downsamples a photo and
 * hands it to saveBitmap2File, which writes it through the private save, and save deletes the
 * output when compression fails. When decoding or saving fails, decodeSampleBitmapFromFile returns
 * a File for the original path instead of null.
 */
package com.velsatro.driver.ui.upload_img.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.velsatro.driver.common.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照、相册、图片压缩与保存
 */
public class CameraUtil {

    /**
     * Longest side the downsampled image may keep; the sample size doubles until the image fits.
     */
    private static final int MAX_SIDE = 1280;

    /** 新的临时图片文件(应用外部缓存目录下) */
    public static File getTempPath() {
        File dir = App.INSTANCE.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable.
        if (dir == null) dir = App.INSTANCE.getCacheDir();
        File folder = new File(dir, "images");
        // Returns null when the folder cannot be created, so callers must handle a null file.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // Names are millisecond timestamps, so two calls in the same millisecond yield the same
        // file.
        return new File(folder, System.currentTimeMillis() + ".jpg");
    }

    /** 拍照, 照片写入 file; 没有相机应用时返回 null */
    public static Intent openCameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No activity handles image capture, so the caller gets null instead of an intent that
        // could not start.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        Uri uri;
        try {
            // The authority must match a FileProvider declared with this suffix; otherwise
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // Falls back to a raw file Uri when the file is outside the provider's configured
            // paths.
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /** 从相册选图 */
    public static Intent openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /** 按最长边 1280 采样压缩后另存, 返回新文件 */
    public static File decodeSampleBitmapFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2=2000 both exceed 1280, so sample goes 1→2→4
        // and stops at 4000/4=1000; if the bounds decode failed, outWidth is -1 and sample stays
        // 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An undecodable image is returned as the original file, untouched.
        if (bitmap == null) {
            return new File(path);
        }
        // Written as quality 80 JPEG; the bitmap is recycled right after, so it must not be used
        // again.
        File file = saveBitmap2File(bitmap, 80);
        bitmap.recycle();
        if (file == null) {
            return new File(path);
        }
        return file;
    }

    /** 保存为新的临时 jpg 文件 */
    public static File saveBitmap2File(Bitmap bitmap, int quality) {
        File file = getTempPath();
        save(bitmap, file, quality);
        // Null when no temp file could be made or when save deleted it after a failure.
        return file != null && file.exists() ? file : null;
    }

    /** 旋转90度(相机横向成像)后保存到 path */
    public static void saveRotateBitmap2File(Bitmap bitmap, String path) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Overwrites the file at path in place, at quality 90.
        save(rotated, new File(path), 90);
    }

    private static void save(Bitmap bitmap, File file, int quality) {
        boolean ok = false;
        // A null file makes the stream constructor throw, and the catch turns that into a failed
        // save.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            ok = false;
            e.printStackTrace();
        }
        // Failed compression can leave a partial file, so it is removed; saveBitmap2File detects
        // the failure by checking whether the file exists.
        if (!ok && file != null) {
            file.delete();
        }
    }
}
