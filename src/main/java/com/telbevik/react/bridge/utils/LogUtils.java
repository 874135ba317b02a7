/*
 * Process-wide switch that gates all bridge logging. It starts off, so nothing is logged until
 * setDebuggable(true).
 */
package com.telbevik.react.bridge.utils;

import com.telbevik.logkit.MCLog;

/**
 * RN 桥日志，打开 debuggable 时交给 MCLog 输出
 */
public class LogUtils {

    private static boolean debuggable = false;

    public static void setDebuggable(boolean isDebug) {
        debuggable = isDebug;
    }

    public static void v(String tag, String msg) {
        // Tag and message are joined into one string with a full-width colon.
        if (debuggable) MCLog.Companion.v(tag + "：" + msg);
    }

    public static void d(String msg) {
        if (debuggable) MCLog.Companion.d(msg);
    }

    public static void i(String tag, Object msg) {
        if (debuggable) MCLog.Companion.i(tag + "：" + msg);
    }

    public static void e(String tag, String msg) {
        if (debuggable) MCLog.Companion.e(tag + "：" + msg);
    }
}
