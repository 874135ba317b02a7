/*
 * Stores the device token bean as Gson JSON in private shared preferences and reads it back.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.telbevik.devicesecurity.bean.DeviceTokenBean;

/**
 * 本地保存 device token
 */
public class SaveDataUtils {

    private static final String SP_NAME = "device_security";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    public static DeviceTokenBean getDeviceToken(Context context) {
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_TOKEN, null);
        // Returns null when nothing has been saved yet.
        return json == null ? null : new Gson().fromJson(json, DeviceTokenBean.class);
    }

    /**
     * 保存时记下获取时间（同一天内不再重新获取）
     */
    public static void saveDeviceToken(Context context, DeviceTokenBean bean) {
        // Stamps the current time only when none is set, so re-saving a loaded bean keeps its
        // original fetch time; this changes the caller's bean.
        if (bean.getTokenGetTime() <= 0) {
            bean.setTokenGetTime(System.currentTimeMillis());
        }
        // apply() writes to disk asynchronously.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEVICE_TOKEN, new Gson().toJson(bean)).apply();
    }
}
