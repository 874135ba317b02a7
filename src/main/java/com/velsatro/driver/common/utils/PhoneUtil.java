/*
 * Reads device identity fields from Build, the telephony service and secure settings, and checks
 * network connectivity and whether a service is running. getIMEI turns every failure into an empty
 * string instead of throwing. The dial helper delegates to IntentUtils.
 */
package com.velsatro.driver.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.velsatro.driver.common.App;

import java.util.List;

/**
 * 设备信息与常用判断
 */
public class PhoneUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 需要 READ_PHONE_STATE, 取不到时返回空串 */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) App.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw without the phone-state permission or return null; both cases,
            // and a missing telephony service, fall back to an empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Connected means an active network exists and reports itself connected; no connectivity
        // service counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // Scans every running service the system reports and compares fully qualified class names
        // exactly; ApkUtil.isServiceWork does the same but caps the list at 100.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isListNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** 打开拨号页 */
    public static void openDialActivity(String phone, Context context) {
        // The dial intent already carries the new-task flag, so any context can start it.
        context.startActivity(IntentUtils.getDialIntent(phone));
    }
}
