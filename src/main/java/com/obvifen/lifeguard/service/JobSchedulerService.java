package com.obvifen.lifeguard.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.obvifen.lifeguard.DaemonEnv;
import com.obvifen.lifeguard.utils.WatchProcessPrefHelper;

public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("lifeguard", "JobSchedulerService  onStartJob 启动。。。。");
        DaemonEnv.startServiceSafely(this, WatchDogService.class, !WatchProcessPrefHelper.getIsStartDaemon(this));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("lifeguard", "JobSchedulerService  onStopJob 停止。。。。");
        return false;
    }

}
