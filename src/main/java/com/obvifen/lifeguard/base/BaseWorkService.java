package com.obvifen.lifeguard.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obvifen.lifeguard.DaemonEnv;
import com.obvifen.lifeguard.service.WatchDogService;

/**
 * 需要保活的工作服务的基类：创建时拉起守护服务，按子类的判断开始或停止工作
 */
public abstract class BaseWorkService extends Service {

    /**
     * 是否应停止服务（如用户已退出）
     */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBindService(Intent intent, Void alwaysNull);

    /**
     * 服务被杀时调用
     */
    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public void onCreate() {
        super.onCreate();
        DaemonEnv.startServiceSafely(this, WatchDogService.class, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            intent = new Intent();
        }
        if (intent.getBooleanExtra(DaemonEnv.EXTRA_STOP, false) || Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopWork(intent, flags, startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindService(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }
}
