/*
 * Starts a service with startForegroundService on API 26 and above and plain startService below,
 * catching and printing any exception thrown while starting it.
 */
package com.velsatro.driver.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 启动服务: 8.0以上用前台服务方式启动
 */
public class ServiceUtils {

    public static void startService(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a service started this way must call startForeground soon after
                // starting, as the platform requires.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
