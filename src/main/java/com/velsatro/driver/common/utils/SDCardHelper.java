/*
 * Returns the external storage root path and writes a bitmap as a JPEG file into the app's cache
 * folder.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * SD卡路径与文件保存
 */
public class SDCardHelper {

    /** SD卡根目录 */
    public static String getSDCardBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 保存图片到应用私有缓存目录 */
    public static File saveBitmapToSDCardPrivateCacheDir(Bitmap bitmap, String fileName, Context context) {
        // Prefers the external cache directory and falls back to internal cache when there is no
        // external one; an existing file with the same name is overwritten.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the least compression loss; any exception returns null instead of
            // the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
