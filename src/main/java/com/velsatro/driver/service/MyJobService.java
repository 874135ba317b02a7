/*
 * Uses the JobScheduler to restart WorkService about once a minute. Creation schedules job id 1;
 * each run starts WorkService and, above API 23, schedules the job again, since those versions use
 * a one-shot job with latency and deadline instead of a periodic job. onStartJob returns false, so
 * the job holds no background work after it returns.
 */
package com.velsatro.driver.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velsatro.driver.common.utils.LogUtils;

/**
 * @类名描述: 定时启动WorkService的JobService
 */
public class MyJobService extends JobService {
    private final String TAG = "MyJobService";

    @Override
    public void onCreate() {
        super.onCreate();
        startJobScheduler();
    }

    public void startJobScheduler() {
        try {
            // With a fixed id, each schedule call replaces the existing job 1 instead of adding
            // another.
            int jobId = 1;
            JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getPackageName(), MyJobService.class.getName()));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //设置setMinimumLatency（long）间隔。当设置了该参数后，就不要再设置setPeriodic（long）周期，否则会报错
                builder.setMinimumLatency(60 * 1000);
                //设置setOverrideDeadline（long）时限。如果到了限定的时限但制定的触发条件没有得到满足，Job也会被强行执行
                builder.setOverrideDeadline(60 * 1000);
            } else {
                // On API 23 and below the job is periodic at 60 seconds and repeats without being
                // scheduled again.
                builder.setPeriodic(60 * 1000);
            }
            //设备重启仍然执行（需要<uses-permission android:name="android.permission.RECEIVE_BOOT_COMPLETED" />权限）
            builder.setPersisted(true);
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The result is JobScheduler.RESULT_SUCCESS or RESULT_FAILURE and is only logged.
            int ret = jobScheduler.schedule(builder.build());
            LogUtils.d(TAG, "startJobSheduler ret " + ret);

        } catch (Exception e) {
            LogUtils.i(TAG, "startJobScheduler" + e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public boolean onStartJob(JobParameters params) {

        LogUtils.d(TAG, "onStartJob alive");
        //每次任务执行完成后，'系统告诉我们可以执行下一个Job了',所以我们在这里重新开启一个新的Job
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            startJobScheduler();
        }

        Intent intent = new Intent(this, WorkService.class);
        startService(intent);
        LogUtils.d(TAG, "MyJobService:启动WorkService");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.i("TAG", "onStopJob alive");
        try {
            JobScheduler tm = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // cancelAll removes every job this app has scheduled, not only id 1, and returning
            // false asks the system not to reschedule this run.
            tm.cancelAll();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }


}
