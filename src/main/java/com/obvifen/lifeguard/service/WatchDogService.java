package com.obvifen.lifeguard.service;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.obvifen.lifeguard.DaemonEnv;

/**
 * 守护服务：拉起工作服务，并用 JobScheduler 定期拉起自己（守护开关关闭时由 JobSchedulerService 令其停止）
 */
public class WatchDogService extends Service {

    private static final long JOB_INTERVAL = 15 * 60 * 1000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(DaemonEnv.EXTRA_STOP, false)) {
            DaemonEnv.stopAllServices(this);
            stopSelf();
            return START_NOT_STICKY;
        }
        JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.schedule(new JobInfo.Builder(DaemonEnv.JOB_ID, new ComponentName(this, JobSchedulerService.class))
                    .setPeriodic(JOB_INTERVAL).build());
        }
        DaemonEnv.startServiceSafely(this, DaemonEnv.mWorkServiceClass, false);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
