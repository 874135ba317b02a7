/*
 * Builds the signed RequestBean for each passport call. build fills the app id, key, device id, a
 * timestamp in seconds, a random 32-character hex nonce and the data, then signs them as the class
 * comment describes. getAppInitRequest uses plain local time; getRequest subtracts the stored
 * serverTime value.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.bean.RequestBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 护照接口签名请求体
 * sign = md5(path + app_id + app_key + timestamp + nonce + data + app_secret)
 */
public class RequestUtils {

    /**
     * appInit 取服务器时间，用本地时间
     */
    public static RequestBean getAppInitRequest(String path, String data) {
        return build(path, data, System.currentTimeMillis() / 1000);
    }

    /**
     * 时间戳按服务器时间差校正
     */
    public static RequestBean getRequest(String path, String data) {
        // The stored value is subtracted from local seconds: local 1000 with a stored 30 gives
        // 970. Before any value is stored it reads as 0, so local time is used.
        return build(path, data, System.currentTimeMillis() / 1000 - MCSharedPreferencesUtil.getLong("serverTime"));
    }

    private static RequestBean build(String path, String data, long timestamp) {
        RequestBean bean = new RequestBean();
        bean.app_id = MCSignUtils.getAppId();
        bean.app_key = MCSignUtils.getAppKey();
        bean.device_id = DeviceInfoUtil.getDeviceId();
        bean.timestamp = timestamp;
        // A UUID without its dashes is 32 hex characters, new for each request.
        bean.nonce = UUID.randomUUID().toString().replace("-", "");
        bean.data = data;
        // Plain concatenation with no separators, so changing the order of any part, or its text,
        // changes the sign. A null data string is appended as "null".
        bean.sign = md5(path + bean.app_id + bean.app_key + timestamp + bean.nonce + data + MCSignUtils.getAppSecrect());
        return bean;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x formats a Byte as an unsigned two-digit value, so -1 becomes "ff" and the
                // result is always 32 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
