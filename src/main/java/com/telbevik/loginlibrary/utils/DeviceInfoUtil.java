/*
 * Checks 11-digit mobile numbers and supplies the device id that RequestUtils puts in every signed
 * request.
 */
package com.telbevik.loginlibrary.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.telbevik.loginlibrary.global.Global;

/**
 * 手机号校验与设备 id
 */
public class DeviceInfoUtil {

    public static boolean isMobileNO(String phone) {
        // matches must cover the whole string, so "13812345678" passes, while "12812345678" fails
        // on its second digit and any other length fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static String getDeviceId() {
        // A preset Global.deviceId wins. With no context the preset is returned even if empty.
        // Otherwise ANDROID_ID is read on every call and never stored.
        if (!TextUtils.isEmpty(Global.deviceId) || Global.getContext() == null) {
            return Global.deviceId;
        }
        return Settings.Secure.getString(Global.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
