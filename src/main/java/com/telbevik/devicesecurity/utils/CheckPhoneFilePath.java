/*
 * Infers a cloned-app environment from the app's own files directory. It strips the standard data
 * prefix to get the first path segment, then either looks that segment up in a list of known
 * cloning-app packages or compares it with the app's own package name. A files directory outside
 * the two standard prefixes counts as cloned; an exception counts as not cloned.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.devicesecurity.constant.DeviceConstants;

/**
 * 检测文件目录
 */
public class CheckPhoneFilePath {

    /**
     * 检测虚拟分身文件目录
     *
     * @param context
     * @return
     */
    public boolean checkVirtualApp(Context context) {
        try {
            String path = context.getFilesDir().getAbsolutePath();
            if (LogUtils.isDebuggable()) {
                LogUtils.d("Current APP full path：", path);
            }
            if (path == null || path.length() <= 0) {
                return false;
            }
            if (path.startsWith("/data/user/0/") || path.startsWith("/data/data/")) {
                // The prefixes are 13 and 11 characters long. So "/data/user/0/com.x.app/files"
                // becomes "com.x.app/files", and its first segment is "com.x.app".
                String relativePath = path.startsWith("/data/user/0/") ? path.substring(13) : path.substring(11);
                return checkPkg(relativePath);
            } else {
                // 非system目录，就认为 是在分身环境
                return true;
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }

        return false;
    }

    /**
     * 检测分身包名
     *
     * @param context
     * @return
     */
    public boolean checkVirtualAppPkg(Context context) {
        try {
            String path = context.getFilesDir().getAbsolutePath();
            if (LogUtils.isDebuggable()) {
                LogUtils.d("Current APP full path：", path);
            }
            if (path == null || path.length() <= 0) {
                return false;
            }
            if (path.startsWith("/data/user/0/") || path.startsWith("/data/data/")) {
                String relativePath = path.startsWith("/data/user/0/") ? path.substring(13) : path.substring(11);
                return checkpackageName(context, relativePath);
            } else {
                // 非system目录，就认为 是在分身环境
                return true;
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }

        return false;
    }

    private boolean checkpackageName(Context context, String pkg) {
        // Returns true for an empty segment (as when the path is exactly "/data/data/") or on an
        // exception. Only an exact match with the app's own package returns false.
        if (!TextUtils.isEmpty(pkg) && pkg.length() > 0) {
            try {
                String localPackageName = context.getPackageName();
                String[] split = pkg.split("/");
                if (split[0].equals(localPackageName)) {
                    return false;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return true;
    }

    private boolean checkPkg(String pkg) {
        try {
            String[] split = pkg.split("/");
            // True only when the first segment exactly equals an entry of
            // DeviceConstants.VIRTUAL_PKGS.
            for (String name : DeviceConstants.VIRTUAL_PKGS) {
                if (split[0].equals(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }
}
