/*
 * Debug and error output with a fixed prefix, printed only while the SDK-wide log switch in the
 * analytics entry class is on.
 */
package com.telbevik.android.sdk.analysis;

import com.telbevik.logkit.MCLog;

/**
 * 埋点 SDK 日志，MCAnalysis.setEnableLog(true) 时交给 MCLog 输出
 */
final class Log {

    static void d(String msg) {
        if (MCAnalysis.enableLog) {
            MCLog.Companion.d("MCAnalysis " + msg);
        }
    }

    static void e(Throwable e) {
        if (MCAnalysis.enableLog) {
            MCLog.Companion.e("MCAnalysis " + e, e);
        }
    }
}
