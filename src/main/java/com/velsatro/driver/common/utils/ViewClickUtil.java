/*
 * Detects rapid repeat clicks using one app-wide timestamp.
 */
package com.velsatro.driver.common.utils;

/**
 * 防止重复点击
 */
public class ViewClickUtil {

    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        // A rejected click does not update the timestamp, so with 500 ms, clicks at 0, 300 and 600
        // ms accept the first and third.
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
