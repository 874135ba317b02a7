/*
 * Formats a millisecond duration as zero-padded clock text, truncating to whole seconds; negative
 * input clamps to zero.
 */
package com.velsatro.driver.common.utils;

import java.util.Locale;

/**
 * 倒计时等时长格式化(参数为毫秒)
 */
public class ConvertUtils {

    /** 时:分:秒 */
    public static String formatTimeHour(long millis) {
        // Integer division drops the sub-second part, so 3725999 ms becomes 3725 s and prints
        // 01:02:05; hours keep growing past 24.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 分:秒 */
    public static String formatTimeMin(long millis) {
        // Minutes are not capped at 59, so 3725 s prints 62:05.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
