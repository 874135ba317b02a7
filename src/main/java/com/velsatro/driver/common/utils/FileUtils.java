/*
 * File helpers built on one shared copy loop. Assets and files are copied to a destination whose
 * parent folders are created first, directories are deleted depth-first, text is read as UTF-8,
 * and a file's MD5 is computed by streaming. I/O failures are printed and reported through the
 * return value, or by deleting a partial destination, instead of being thrown.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 文件工具: 拷贝、删除、读取、MD5
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** 拷贝 assets 文件到指定路径 */
    public static void copyAssetsToDst(Context context, String assetName, String dstPath) {
        File dst = new File(dstPath);
        // Missing parent folders are created so the output stream can open; an existing
        // destination is overwritten.
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the destination so no half-written file is left behind.
            dst.delete();
        }
    }

    /** 拷贝文件 */
    public static void copyRnFile(File src, File dst) {
        // A missing source returns without touching the destination; dst must not be null.
        if (src == null || !src.exists()) return;
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            dst.delete();
        }
    }

    /** 删除文件或目录(含子文件) */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) return;
        // listFiles returns null for a plain file or an unreadable directory, so the recursion
        // stops there and only that entry itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children are deleted first because a directory can only be removed once it is empty; a
        // failed delete is ignored.
        file.delete();
    }

    /** 读取文本内容, 失败返回null */
    public static String getFileContent(File file) {
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // Reads the whole file into memory before decoding, so the UTF-8 decode runs over the
            // complete bytes and never splits a multi-byte character.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 文件MD5(小写), 失败返回空串 */
    public static String getFileMD5(String path) {
        // Streams the file in 8 KB chunks so large files are hashed without loading them whole. A
        // missing file or any other exception yields an empty string, while DigestUtil returns
        // null.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies until end of stream and neither flushes nor closes; the callers' try-with-resources
     * closes both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
