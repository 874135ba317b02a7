/*
 * Wraps one private preferences file named mc_passport. The int helpers take an explicit context.
 * The long and string helpers use Global.getContext(), which must be set before they are called.
 * Writes go through apply, which updates memory at once and saves to disk in the background.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbevik.loginlibrary.global.Global;

/**
 * 登录 SDK 的本地存储（ticket、手机号、服务器时间差、上次登录方式）
 */
public class MCSharedPreferencesUtil {
    private static final String NAME = "mc_passport";

    private static SharedPreferences sp(Context context) {
        // The platform caches SharedPreferences per name, so fetching it on every call returns the
        // same instance.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as 0, so RequestUtils applies no time correction until a serverTime
        // value exists.
        return sp(Global.getContext()).getLong(key, 0);
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null; callers such as PriorityUtils and
        // ZfbLoginFragment test for emptiness.
        return sp(Global.getContext()).getString(key, "");
    }

    public static void putString(String key, String value) {
        sp(Global.getContext()).edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        sp(Global.getContext()).edit().remove(key).apply();
    }
}
