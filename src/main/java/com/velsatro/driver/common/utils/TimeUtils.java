/*
 * Formats and parses dates in the default locale and time zone, creating a new SimpleDateFormat on
 * every call so threads never share one formatter. Methods that take seconds multiply by 1000
 * before formatting. A parse failure gives null or -1, and the today and weekday helpers reuse the
 * same formatting path.
 */
package com.velsatro.driver.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析; 参数名 millis 为毫秒, seconds 为秒级时间戳
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday, value 1, comes first.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String millis2String(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static Date string2Date(String time, String pattern) {
        try {
            // parse reads from the start of the string and can ignore trailing text; a string that
            // does not match the pattern is printed and gives null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long string2Millis(String time, String pattern) {
        Date date = string2Date(time, pattern);
        // -1 marks a parse failure, so callers must test for it before using the value.
        return date == null ? -1 : date.getTime();
    }

    /** 两个时间相差多少个单位 */
    public static long getTimeSpan(long millis0, long millis1, ConstUtils.TimeUnit unit) {
        // Takes the absolute difference divided by the unit's length in milliseconds, truncated,
        // so 90 minutes measured in one-hour units gives 1.
        return Math.abs(millis0 - millis1) / unit.millis;
    }

    public static String getNowTimeString(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** 秒 -> 中文日期 */
    public static String formatDate(long seconds) {
        return format(seconds * 1000, "yyyy年MM月dd日");
    }

    /** 秒 -> 指定格式 */
    public static String formatDate(String pattern, Long seconds) {
        // A null seconds value throws when it is unboxed.
        return format(seconds * 1000, pattern);
    }

    /** 秒 -> 年月日时分秒 */
    public static String getAllTimeFormat(long seconds) {
        return format(seconds * 1000, DEFAULT_PATTERN);
    }

    /** 毫秒 -> 月日 */
    public static String getDayTime(long millis) {
        return format(millis, "MM月dd日");
    }

    /** 秒 -> 年月日 */
    public static String getDayTimeAfterFormat(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd");
    }

    /** 毫秒 -> 年月日 */
    public static String getDayTimeFormat(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** 秒 -> 今天只显示时分, 否则显示月日时分 */
    public static String getTodayDate(long seconds) {
        long millis = seconds * 1000;
        // Today is decided by comparing yyyy-MM-dd strings in the local time zone, so 23:59
        // yesterday shows as MM-dd HH:mm and 00:01 today shows as HH:mm.
        return format(millis, isSameDay(millis) ? "HH:mm" : "MM-dd HH:mm");
    }

    /** 秒 -> 星期 */
    public static String getWeek(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus 1 into the
        // seven-entry table.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 毫秒时间是否是今天 */
    public static boolean isSameDay(long millis) {
        // Compares calendar dates, not a 24-hour window; it takes milliseconds, so getTodayDate
        // multiplies its seconds before calling it.
        return getDayTimeFormat(millis).equals(getDayTimeFormat(System.currentTimeMillis()));
    }
}
