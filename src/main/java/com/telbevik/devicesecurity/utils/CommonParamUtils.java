/*
 * Adds the request metadata that every call shares to a JSON object, either nested or flat: a
 * fresh random nonce, a Unix timestamp in seconds, the app key, the SDK version and the platform.
 */
package com.telbevik.devicesecurity.utils;

import com.telbevik.devicesecurity.constant.DeviceConstants;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用参数类
 */
public class CommonParamUtils {
    /**
     * 公参
     *
     * @param jsonObject
     * @param commonParam 为common时公参放入子对象，否则直接平铺
     * @throws JSONException
     */
    public static void commonParam(JSONObject jsonObject, String commonParam) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String nonceStr = UUID.randomUUID().toString();
        // Only the exact string "common" nests the fields under that key. Any other value writes
        // them flat, overwriting keys with the same name, and is never used as a key itself.
        if ("common".equals(commonParam)) {
            JSONObject common = new JSONObject();
            common.put("nonceStr", nonceStr);
            // Milliseconds are divided as integers, so 12,345 ms becomes 12.
            common.put("timestamp", (new Date().getTime()/1000));
            common.put("appKey", DeviceConstants.config.getAppKey());
            common.put("deviceSdkVersion", "1.0.0-SNAPSHOT");
            common.put("platform", "ANDROID");
            jsonObject.put(commonParam, common);
        } else {
            jsonObject.put("nonceStr", nonceStr);
            jsonObject.put("timestamp", (new Date().getTime()/1000));
            jsonObject.put("appKey", DeviceConstants.config.getAppKey());
            jsonObject.put("deviceSdkVersion", "1.0.0-SNAPSHOT");
            jsonObject.put("platform", "ANDROID");
        }
    }
}
