/*
 * Wraps android.util.Log so that output appears only when the configured debug flag is on.
 */
package com.telbevik.devicesecurity.utils;

import android.util.Log;

import com.telbevik.devicesecurity.constant.DeviceConstants;

import org.json.JSONObject;

/**
 * 设备安全 SDK 日志，配置为 debug 时输出
 */
public class LogUtils {

    private static final String TAG = "DeviceSecurity";

    public static boolean isDebuggable() {
        // False while config is unset, so logging before setup is silent.
        return DeviceConstants.config != null && DeviceConstants.config.isDebug();
    }

    public static void d(String tag, String msg) {
        if (isDebuggable()) {
            // String.valueOf turns a null message into "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, JSONObject json) {
        d(tag, String.valueOf(json));
    }

    public static void e(Exception e) {
        if (isDebuggable()) {
            // Logs under the fixed tag; a null getMessage is shown as "null".
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
