/*
 * Heuristic root check that reads the build tags and probes a fixed list of su paths.
 */
package com.telbevik.devicesecurity.utils;

import android.os.Build;

import java.io.File;

/**
 * 检测手机是否 root
 */
public class CheckPhoneRoot {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};

    /**
     * 系统用测试签名编译，或存在 su 文件，即认为已 root
     */
    public boolean isRoot() {
        // Build.TAGS can be null, so it is checked first; the method returns on the first hit, so
        // later paths are not probed.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Only existence is checked, so a listed file that is present still counts as root.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
