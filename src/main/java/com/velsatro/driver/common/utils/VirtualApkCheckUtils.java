/*
 * Lists every installed application as a map from package name to display label, for checking
 * against apps that fake location.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 本机已安装应用, 用于检测虚拟定位类应用
 */
public class VirtualApkCheckUtils {

    /** 包名 -> 应用名 */
    public static Map<String, String> getLocalApps(Context context) {
        Map<String, String> apps = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Flags 0 asks for basic info only; package names are unique, so each app gets one
            // entry.
            apps.put(info.packageName, String.valueOf(pm.getApplicationLabel(info)));
        }
        return apps;
    }
}
