/*
 * Tracking contract for location tracing: setup, the interval and gating queries, a stop decision
 * for each start command, delivery of each fix with its timestamp, and shutdown.
 */
package com.velsatro.driver.plugin.trace;

import android.content.Intent;
import android.os.RemoteException;

/**
 * 守护进程轨迹定位的实现接口(TraceLocationService 调用，跨进程实现可抛 RemoteException)
 */
public interface ITraceLocationInterface {

    void init() throws RemoteException;

    /** 定位间隔(毫秒) */
    int getScanSpan() throws RemoteException;

    /** 当前是否需要采集定位 */
    boolean shouldProcessLocation() throws RemoteException;

    /** 是否需要先更新采集配置(更新完成前不开启定位) */
    boolean shouldUpdateLocationTraceConfig() throws RemoteException;

    /**
     * The result is boxed, so a null result is possible.
     */
    Boolean shouldStopService(Intent intent, int flags, int startId) throws RemoteException;

    void receivedNewLocation(double latitude, double longitude, double altitude, long timeStamp) throws RemoteException;

    void stopWork() throws RemoteException;
}
