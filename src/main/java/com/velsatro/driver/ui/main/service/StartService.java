/*
 * Runs keep-alive setup once per start and then stops itself; START_NOT_STICKY keeps the system
 * from recreating it after it is killed.
 */
package com.velsatro.driver.ui.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velsatro.driver.KeepAlive;

/**
 * 进入首页后启动保活（定时闹钟广播、WorkService、JobService）
 */
public class StartService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepAlive.init(this);
        stopSelf();
        return START_NOT_STICKY;
    }
}
