/*
 * Provides the single entry point through which the host app configures and starts the device
 * checks. Callers take the shared instance and call initSplitMonitorMar to store the application
 * context and log settings. They may call setPackageName to set a process-wide filter, then call
 * checkSplitMonitor, which hands the context and listener to one shared CheckInformation that runs
 * the checks on TPMUtils.EXECUTOR.
 */
package com.telbevik.android.sdk.mcsplitmonitor;

import android.content.Context;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.control.CheckInformation;
import com.telbevik.android.sdk.mcsplitmonitor.listener.SplitMonitorListener;
import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

/**
 * 外部使用的api
 */
public class SplitMonitorMar {
    private static volatile SplitMonitorMar mDivideOneSelfMar;
    private Context mContext;
    private CheckInformation mInformation = new CheckInformation();

    private SplitMonitorMar() {

    }

    public static SplitMonitorMar getInstance() {
        // The outer null test skips locking once the instance exists; the inner one stops two
        // threads that both saw null from each creating an instance.
        if (mDivideOneSelfMar == null) {
            synchronized (SplitMonitorMar.class) {
                if (mDivideOneSelfMar == null) {
                    mDivideOneSelfMar = new SplitMonitorMar();
                }
            }
        }
        return mDivideOneSelfMar;
    }

    /**
     * 初始化配置
     *
     * @param appContext  application上下文
     * @param isDebug     是否debug
     * @param debugOption 自定义的log tag
     */
    public SplitMonitorMar initSplitMonitorMar(Context appContext, boolean isDebug, String debugOption) {
        // Keeps the application context rather than the caller's; checkSplitMonitor passes this
        // field on, and it stays null until this method has run.
        this.mContext = appContext.getApplicationContext();
        MCSMFRLog.setDebuggable(isDebug);
        MCSMFRLog.setDefaultTag(debugOption);
        return this;
    }

    /**
     * 设置UID检测时使用的本应用进程名
     *
     * @param packageName 本应用进程名
     */
    public SplitMonitorMar setPackageName(String packageName) {
        // Writes a static field, so the value applies to every later UID check in the process.
        DivideOneSelfConfig.PROCESS_NAME = packageName;
        return this;
    }

    /**
     * 检测当前设备信息
     *
     * @param listener 检测结果回调
     */
    public void checkSplitMonitor(SplitMonitorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Error:you have to set a CheckDivideOneSelfListener to deal with suspect");
        }
        mInformation.startCheckInformation(mContext, listener);
    }


    /**
     * 获取检测信息对象
     */
    public CheckInformation getInformation() {
        return mInformation;
    }

}
