package com.obvifen.lifeguard.utils;

import android.content.Context;

/**
 * 守护进程开关（跨进程读取，用 SharedPreferences 保存）
 */
public class WatchProcessPrefHelper {

    private static final String SHARED_NAME = "lifeguard_watch_process";
    private static final String KEY_IS_START_DAEMON = "is_start_daemon";

    public static boolean getIsStartDaemon(Context context) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_MULTI_PROCESS).getBoolean(KEY_IS_START_DAEMON, false);
    }

    public static void setIsStartDaemon(Context context, boolean isStartDaemon) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(KEY_IS_START_DAEMON, isStartDaemon).apply();
    }
}
