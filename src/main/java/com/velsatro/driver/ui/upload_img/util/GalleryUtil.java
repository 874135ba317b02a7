/*
 * Turns a picked image Uri into a readable file path. File Uris pass straight through; content
 * Uris are first looked up in the media DATA column, and when that gives nothing readable the
 * content is streamed into a new cache file from CameraUtil.getTempPath. Returns null for a null
 * Uri or a failed copy.
 */
package com.velsatro.driver.ui.upload_img.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 相册返回的 Uri 转为文件路径
 */
public class GalleryUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already carries the path, so no resolver query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path the app cannot read counts as missing, so the copy below runs instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // 无 DATA 列时复制到缓存
        }
        // If getTempPath returns null, the output stream constructor throws and the method returns
        // null.
        File file = CameraUtil.getTempPath();
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
