/*
 * Brand checks compare Build.BRAND case-insensitively against fixed names. The
 * battery-optimization helpers query the power manager and open the system exemption screens.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 机型判断与电池优化白名单
 */
public class DeviceUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOPPO() {
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVIVO() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }

    /** 是否已在电池优化白名单 */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power manager is reported as not exempt.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** 申请加入电池优化白名单(允许后台运行) */
    public static void openBackgrounderSetting(Context context) {
        try {
            // Asks the system directly for an exemption for this package. If starting that request
            // throws, the general battery-optimization settings list opens instead, and an
            // exception from that fallback reaches the caller.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
