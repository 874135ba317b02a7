/*
 * Appends one timestamped line to a log file and creates the directory first if needed. Any
 * failure is logged to Logcat and swallowed, so the caller never gets an exception from a bad
 * directory or a failed write.
 */
package com.telbevik.logkit.type;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志写入文件
 */
public class FileLog {

    private static final String TAG = "MCLog";

    /**
     * 追加一行日志到指定目录下的文件
     * fileName 为空时按日期命名
     */
    public static void printFile(File targetDirectory, String fileName, String msg) {
        // One Date feeds both the file name and the line stamp, so a line written across midnight
        // lands in the file for the day it carries.
        Date now = new Date();
        String name = TextUtils.isEmpty(fileName)
                ? "mclog_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) + ".log" : fileName;
        if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
            Log.e(TAG, "create log directory failed: " + targetDirectory);
            return;
        }
        // Append mode keeps earlier lines. A path that exists as a plain file passes the check
        // above and then fails here with a caught IOException.
        try (FileWriter writer = new FileWriter(new File(targetDirectory, name), true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write log file failed", e);
        }
    }
}
