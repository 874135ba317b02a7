/*
 * Gathers small app-wide helpers. It reads this package's version name and code from the
 * PackageManager into an immutable AppInfo, checks whether another package is installed, and logs
 * out, each by delegating to the platform or to another helper.
 */
package com.velsatro.driver.common.utils.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velsatro.driver.ui.login.util.MCLoginUtil;

/**
 * 应用信息与会话
 */
public class AppUtils {

    public static AppInfo getAppInfo(Context context) {
        try {
            // Looks up this app's own package with flags 0. If the lookup throws
            // NameNotFoundException, the method returns an AppInfo with an empty name and code 0
            // instead of propagating the exception.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(pi.versionName, pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo("", 0);
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return ApkUtil.isAppAvilible(context, packageName);
    }

    /**
     * 退出登录: 清除登录状态并回到登录页
     */
    public static void logout() {
        MCLoginUtil.logout();
    }

    public static class AppInfo {
        private final String versionName;
        private final int versionCode;

        public AppInfo(String versionName, int versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
