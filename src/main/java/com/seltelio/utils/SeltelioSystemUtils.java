/*
 * Static helpers that read device and app facts from Build, WindowManager and PackageManager.
 * getSerial, getBrand and getModel pass their value through getNotNullString, which turns null
 * into an empty string. getSysVersionName returns Build.VERSION.RELEASE unchanged.
 */
package com.seltelio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.telbevik.logkit.MCLog;

import java.lang.reflect.Method;

public class SeltelioSystemUtils {
    /**
     * 获取设备序列号
     */
    @SuppressWarnings("deprecation")
    public static String getSerial() {
            return getNotNullString(Build.SERIAL);
    }

    /**
     * 获取手机的品牌信息
     *
     * @return 品牌信息
     */
    public static String getBrand() {
        return getNotNullString(Build.BRAND);
    }

    /**
     * 获取手机的型号信息
     *
     * @return 型号信息
     */
    public static String getModel() {
        return getNotNullString(Build.MODEL);
    }


    /**
     * 获取系统SDK版本号
     */
    public static String getSysVersionCode() {
        int version = Build.VERSION.SDK_INT;
        // Gives the API level as a decimal string; for example, SDK_INT 30 becomes "30".
        return Integer.toString(version);
    }

    public static String getSysVersionName() {
        return  Build.VERSION.RELEASE;
    }

    public static String getNotNullString(String text) {
        return text == null?"":text;
    }


    /**
     * 获取真实屏幕尺寸
     */
    public static Point getRealScreenSize(Context context) {
        // If getSystemService or the display lookup throws after the Point is created, the outer
        // catch returns that Point still at (0, 0).
        Point outPoint = null;
        try {
            outPoint = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            // From API 17 getRealSize is used directly. Older versions look up getRawWidth and
            // getRawHeight by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(outPoint);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    outPoint.set((Integer) mGetRawW.invoke(display), (Integer) mGetRawH.invoke(display));
                } catch (Exception e2) {
                    // If either reflective lookup or invoke fails, the size falls back to the
                    // display's getWidth and getHeight.
                    outPoint.set(display.getWidth(), display.getHeight());
                    MCLog.Companion.i("Monitor throwable：" + e2);
                }
            }
        } catch (Exception e) {
            MCLog.Companion.i("Monitor throwable：" + e);
        }
        return outPoint;
    }

    /**
     * Looks up this context's own package with flags 0. It returns null when the lookup throws
     * NameNotFoundException.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("Seltelio", "e:" + e);
        }
        return pi;
    }

    public static String getPackageName(Context context) {
        // The name is read from the PackageInfo that getPackageInfo returns for this context's
        // package.
        return getPackageInfo(context).packageName;
    }
}
