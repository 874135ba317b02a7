/*
 * Keeps WorkService running: creation starts WorkService, and each start command binds to it with
 * BIND_IMPORTANT. When that binding drops, the connection starts and binds WorkService again,
 * unless the static stopSelf flag is set, in which case it only clears the flag. START_STICKY asks
 * the system to recreate this service after it is killed.
 */
package com.velsatro.driver.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.velsatro.driver.common.utils.LogUtils;

public class DriverService extends Service {

    public final static int SERVICE_ID = 10;
    public static final String TAG = "DriverService";

    private IBinder mBinder = new Binder() {
        public DriverService getService() {
            return DriverService.this;
        }
    };

    /**
     * Set to true by callers that want the next WorkService disconnect ignored; the disconnect
     * callback resets it, so one setting covers a single disconnect.
     */
    public static boolean stopSelf = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "DriverService oncreate");
        Intent intent = new Intent(this, WorkService.class);
        startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtils.i(TAG, "DriverService onStartCommand");

        if (mConnection == null)
            mConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder binder) {
                }

                public void onServiceDisconnected(ComponentName className) {
                    if (stopSelf)
                        stopSelf = false;
                    else {
                        DriverService.this.startService(new Intent(DriverService.this, WorkService.class));
                        DriverService.this.bindService(new Intent(DriverService.this, WorkService.class), mConnection, Context.BIND_IMPORTANT);
                    }
                }
            };

        try {
            // A binding failure is only printed, and the method still returns START_STICKY.
            bindService(new Intent(this, WorkService.class), mConnection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding and clearing the field lets a later onStartCommand build a fresh connection.
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }

        LogUtils.d(TAG, "onDestroy");
    }


    private ServiceConnection mConnection;

}
