/*
 * Extracts a zip archive into a folder and returns the files written, in entry order. Directories
 * are created but are not included in the result.
 */
package com.velsatro.driver.react.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压热更新包
 */
public class ZipUtils {

    /**
     * 解压到目录, 返回解出的文件
     */
    public static List<File> upzipFile(File zipFile, String folderPath) {
        List<File> files = new ArrayList<>();
        File folder = new File(folderPath);
        try (ZipFile zf = new ZipFile(zipFile)) {
            for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                // Entries whose canonical path falls outside the folder, such as names containing
                // ../, are skipped. The separator suffix stops a sibling folder like folder-x from
                // passing the prefix test.
                if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created because an entry may arrive before, or without,
                // its directory entry.
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
                files.add(out);
            }
        } catch (IOException e) {
            // On an I/O error extraction stops, and the files written so far are still returned.
            e.printStackTrace();
        }
        return files;
    }
}
