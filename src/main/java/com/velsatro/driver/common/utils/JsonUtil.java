/*
 * Wraps one shared Gson instance for parsing JSON into objects and serializing objects back. For a
 * null object, toJson returns an empty string instead of delegating.
 */
package com.velsatro.driver.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtil {

    private static Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Takes a reflective Type, so it can target generic types that a Class cannot express.
     */
    public static <T> T parseObject(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object);
    }

    public static String toJson(Object object, Type typeOfSrc) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object, typeOfSrc);
    }
}
