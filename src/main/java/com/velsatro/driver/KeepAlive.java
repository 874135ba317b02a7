/*
 * Keeps the app's background work running and stops it again on request. init schedules a waking
 * alarm every five minutes and starts the work services; stop cancels that same alarm and stops
 * those services. notifyForeground and notifyBackground turn the daemon's music playback off or
 * on, but only while the isInitial flag is set. That flag is raised and cleared only by the
 * private plugin-mode pair, which also toggle the daemon preference and start or stop the daemon's
 * services.
 */
package com.velsatro.driver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velsatro.driver.common.ServiceUtils;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.service.AlipayPendingService;
import com.velsatro.driver.service.DriverService;
import com.velsatro.driver.service.MyJobService;
import com.velsatro.driver.service.TraceLocationService;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.obvifen.lifeguard.DaemonEnv;
import com.obvifen.lifeguard.utils.WatchProcessPrefHelper;

public class KeepAlive {

    private static final String TAG = "KeepAlive";
    /**
     * Shared across all calls; gates the music toggles and keeps initInPluginMode from starting
     * its services twice.
     */
    private static boolean isInitial = false;

    public static void init(Context context) {
        initInAppMode(context);
    }

    public static void notifyForeground(Context context) {
        LogUtils.e(TAG, "notifyForeground");
        if (isInitial) {
            DaemonEnv.stopPlayMusic(context);
        }
    }

    public static void notifyBackground(Context context) {
        LogUtils.e(TAG, "notifyBackground");
        if (isInitial) {
            DaemonEnv.startPlayMusic(context);
        }
    }

    public static void stop(Context context) {
        stopInAppMode(context);
    }

  /*
   * 应用集成模式
   */

    private static void initInAppMode(Context context) {
        // 开启包名为 com.velsatro.driver.turnon 的广播，用于闹钟
        Intent mIntent = new Intent("com.velsatro.driver.turnon");
        // Request code 0 and flags 0 must stay identical in stopInAppMode, because
        // AlarmManager.cancel only removes an alarm whose PendingIntent matches this one.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, mIntent, 0);
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // First fire is immediate (current wall-clock time), then every 5 * 60 * 1000 = 300000 ms,
        // waking the device if it sleeps.
        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                5 * 60 * 1000, mPendingIntent);
        WorkServiceUtils.startUseService(context, WorkService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The running check looks the service up by its fully qualified class name, so
            // renaming the class means updating this string.
            if (!ApkUtil.isServiceWork(context, "com.velsatro.driver.service.MyJobService")) {
                WorkServiceUtils.startUseService(context, MyJobService.class);
            }
        }
    }

  /*
   * Only for PluginMode
   */

    private static void initInPluginMode(Context context) {
        if (!isInitial) {
            isInitial = true;
            WatchProcessPrefHelper.setIsStartDaemon(context, true);
            // The final false argument is passed through to the daemon library's start call
            // unchanged.
            DaemonEnv.startServiceSafely(context, TraceLocationService.class, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!ApkUtil.isServiceWork(context, "com.velsatro.driver.service.AlipayPendingService_")) {
                    ServiceUtils.startService(context, new Intent(context, AlipayPendingService.class));
                }
            }
        }
    }

    private static void stopInAppMode(Context context) {
        Intent mIntent = new Intent("com.velsatro.driver.turnon");
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, mIntent, 0);
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mAlarmManager.cancel(mPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.stopService(new Intent(context, MyJobService.class));
        }
        // Each static stopSelf flag is raised just before its stopService call, so the flag is
        // already set when the stop request is delivered.
        DriverService.stopSelf = true;
        context.stopService(new Intent(context, DriverService.class));
        WorkService.stopSelf = true;
        context.stopService(new Intent(context, WorkService.class));
    }

  /*
   * Only for PluginMode
   */

    private static void stopInPluginMode(Context context) {
        isInitial = false;

        WatchProcessPrefHelper.setIsStartDaemon(context, false);
        DaemonEnv.stopAllServices(context);
    }

}
