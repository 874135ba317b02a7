/*
 * Error logging that stays silent until setDebuggable(true) is called; the flag starts false.
 */
package com.telbevik.loginlibrary.utils;

import android.util.Log;

import com.telbevik.loginlibrary.global.Global;

/**
 * 登录 SDK 日志
 */
public class MCLogUtils {
    private static boolean sDebuggable;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void e(String msg) {
        e(Global.TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sDebuggable) {
            // String.valueOf turns a null msg into the text "null" rather than passing null to
            // Log.e.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, int code, String msg) {
        // Gives messages such as "code=401 msg=expired".
        e(tag, "code=" + code + " msg=" + msg);
    }
}
