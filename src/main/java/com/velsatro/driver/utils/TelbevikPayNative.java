/*
 * Lazy singleton that loads the "mxspayrelease" native library by name on first access and exposes
 * its native getSalt(int); load exceptions are logged.
 */
package com.velsatro.driver.utils;

import com.velsatro.driver.common.utils.LogUtils;

public class TelbevikPayNative {

    private static String TAG = TelbevikPayNative.class.getName();
    private static TelbevikPayNative instance;
    private static final Object lock = new Object();

    private TelbevikPayNative() {
        try {
            System.loadLibrary("mxspayrelease");
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Double-checked locking on lock means the library is loaded only on the first call.
     */
    public static TelbevikPayNative getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TelbevikPayNative();
                }
            }
        }
        return instance;
    }

    public native String getSalt(int flag);
}
