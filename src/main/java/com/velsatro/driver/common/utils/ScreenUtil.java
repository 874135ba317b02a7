/*
 * Converts between dp and pixels, reads screen width and status bar height, snapshots a web view
 * of the SDK WebView class imported here rather than the platform one, and copies an image file
 * into the shared image collection.
 */
package com.velsatro.driver.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 屏幕尺寸、单位换算、截图与保存相册
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        // Both conversions use the context's density and add 0.5 before truncating, so they round
        // to nearest: 10 dp at density 1.5 is 15, and 25 px at density 2 is 13.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 状态栏高度(px) */
    public static int getStatusHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 if that
        // resource is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** 整个网页内容的截图 */
    public static Bitmap getWebViewSnapshot(WebView webView) {
        int width = webView.getWidth();
        // Scales content height by the web view's own zoom scale, not display density, and never
        // goes below the visible height.
        int height = Math.max((int) (webView.getContentHeight() * webView.getScale()), webView.getHeight());
        // Width and height are kept at least 1 because createBitmap throws for zero, for example
        // before the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 把图片文件插入系统相册 */
    public static boolean insertImageToAlbum(Context context, File file) {
        if (file == null || !file.exists()) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates the media-store row first, then streams the file bytes into it; a null uri means
        // the insert failed.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream can return null, so the empty row is deleted to leave no broken
            // entry in the collection.
            if (out == null) {
                context.getContentResolver().delete(uri, null, null);
                return false;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any copy failure the inserted row is also removed before false is returned.
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
        // Asks the media scanner to pick up the new entry before success is reported.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return true;
    }
}
