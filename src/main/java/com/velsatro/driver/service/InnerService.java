/*
 * Briefly enters the foreground under id 11, then after one second a background thread removes the
 * notification and stops the service. Only a small icon is set; below API 16, where Builder.build
 * does not exist, an empty Notification is used.
 */
package com.velsatro.driver.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.velsatro.driver.R;

public class InnerService extends Service {
    public final static int SERVICE_ID = 11;

    public InnerService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this); //获取一个Notification构造器
        builder.setSmallIcon(R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            startForeground(SERVICE_ID, builder.build());
        else
            startForeground(SERVICE_ID, new Notification());

        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                // stopForeground(true) removes the notification; the cancel call also clears id 11
                // from the notification manager.
                stopForeground(true);
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(SERVICE_ID);
                InnerService.this.stopSelf();
            }
        }).start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
