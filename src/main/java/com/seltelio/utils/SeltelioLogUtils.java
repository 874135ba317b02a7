package com.seltelio.utils;

import com.telbevik.logkit.MCLog;

/**
 * Seltelio 日志，交给 MCLog 输出
 */
public class SeltelioLogUtils {

    public static void e(String msg) {
        MCLog.Companion.e("Seltelio：" + msg);
    }
}
