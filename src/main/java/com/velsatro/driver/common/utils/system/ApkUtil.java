/*
 * Helpers around running processes, services and installed packages. They look up a process name
 * by pid, test whether a service class is running, check for and launch an installed package, and
 * find the first installed package from a given list. A lookup that finds nothing returns null or
 * false.
 */
package com.velsatro.driver.common.utils.system;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 进程/应用相关工具
 */
public class ApkUtil {

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the processes the system reports to this app are scanned; no activity manager or no
        // list gives null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 100 running services and compares fully qualified class names exactly.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(100);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            // Succeeds only if the package manager can see the package; NameNotFoundException
            // means false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void starApp(Context context, String packageName) {
        // Does nothing when the package has no launch intent; the new-task flag lets a
        // non-activity context start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 已安装的受限应用名称, 没有则返回null
     */
    public static String checkCheating(PackageManager pm, List<String> packages) {
        if (packages == null) return null;
        // Packages are tried in list order and the label of the first installed one is returned,
        // so with a and b both installed only a's label comes back.
        for (String packageName : packages) {
            try {
                // getApplicationInfo throws for a package that is not installed, and the empty
                // catch moves on to the next one.
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                return String.valueOf(pm.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
