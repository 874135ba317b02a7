/*
 * Builds zip paths for a day's logs and writes a directory tree into a zip archive. ZipFolder
 * creates the target's parent folders and then calls zip, which recurses. Each directory becomes
 * an entry ending in a slash, followed by its children, and each file becomes an entry whose bytes
 * are copied in 8 KB blocks. All entry names are rooted at the source folder's name.
 */
package com.velsatro.driver.ui.logger.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩日志目录
 */
public class LoggerZipUtil {

    /** 某天日志压缩包路径 */
    public static String getZipFilePath(String time) {
        // Example: time x gives the configured zip directory, a separator, then x.zip.
        return LoggerConfigHelper.getInstance().getZipFilePath() + File.separator + time + ".zip";
    }

    /** 把目录 srcPath 压缩到 zipPath */
    public static void ZipFolder(String srcPath, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        if (zipFile.getParentFile() != null) zipFile.getParentFile().mkdirs();
        File src = new File(srcPath);
        // try-with-resources closes the zip stream, which finishes the archive, even when writing
        // an entry fails.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip(src, src.getName(), out);
        }
    }

    private static void zip(File file, String name, ZipOutputStream out) throws IOException {
        // listFiles returns null for a plain file, which is how directories and files are told
        // apart here.
        File[] children = file.listFiles();
        if (children != null) {
            // Directory entries end in a slash so they unzip as folders, empty ones included; e.g.
            // srcPath logs holding a.txt yields entries logs/ and logs/a.txt.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            for (File child : children) {
                zip(child, name + "/" + child.getName(), out);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }
}
