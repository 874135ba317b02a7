/*
 * Receives exceptions thrown by native module calls and writes their full stack trace as an error
 * entry through LoggerUtils instead of rethrowing them.
 */
package com.velsatro.driver.react;

import android.util.Log;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * 原生模块调用异常：记录到日志，不让RN异常使应用崩溃
 */
public class MCNativeModuleCallExceptionHandler implements NativeModuleCallExceptionHandler {
    private static final String TAG = "MCNativeModuleCallException";

    @Override
    public void handleException(Exception e) {
        LoggerUtils.writeLogE(TAG, Log.getStackTraceString(e));
    }
}
