/*
 * Wraps one shared Gson instance. fromJson logs parse failures and returns null instead of
 * throwing, so callers must check for null.
 */
package com.telbevik.loginlibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析失败返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Only JsonParseException and its subclasses are caught; a null json string also makes
        // Gson return null.
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            MCLogUtils.e("GsonUtil", "fromJson: " + e.getMessage());
            return null;
        }
    }
}
