/*
 * Static log switch and tag for the detection module; errors print only while debuggable is on,
 * and it starts off.
 */
package com.telbevik.android.sdk.mcsplitmonitor.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 分身检测日志
 */
public class MCSMFRLog {

    private static boolean debuggable = false;
    private static String defaultTag = "MCSplitMonitor";

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void setDebuggable(boolean isDebug) {
        debuggable = isDebug;
    }

    public static void setDefaultTag(String tag) {
        // Null or empty tags are ignored, so the previous tag stays.
        if (!TextUtils.isEmpty(tag)) {
            defaultTag = tag;
        }
    }

    public static void e(Exception e) {
        if (debuggable) {
            Log.e(defaultTag, String.valueOf(e.getMessage()), e);
        }
    }
}
