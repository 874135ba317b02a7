/*
 * Reads the configured ids and keys from Global on each call, so a change shows up in the next
 * signed request. getAppId turns appId into text with String.valueOf, and RequestUtils signs that
 * text.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.global.Global;

/**
 * 接入方配置的 appId / appKey / secret
 */
public class MCSignUtils {

    public static String getAppId() {
        return String.valueOf(Global.appId);
    }

    public static String getAppKey() {
        return Global.appKey;
    }

    public static String getAppSecrect() {
        return Global.appSecret;
    }

    public static String getDxAppId() {
        return Global.dxAppId;
    }

    public static String getYunTuAppId() {
        return Global.yuntuAppId;
    }

    public static String getShanYanAppId() {
        return Global.shanyanAppId;
    }

    public static String getShanYanAppKey() {
        return Global.shanyanAppKey;
    }
}
