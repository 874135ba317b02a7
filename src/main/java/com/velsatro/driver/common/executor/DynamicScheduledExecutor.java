/*
 * Runs onHandleWork over and over on its own HandlerThread at a period that can change while it
 * runs. start creates the thread and queues the first message one period ahead. Each handled
 * message queues the next one before doing the work. stop drops pending messages and quits the
 * thread, after which start can build a fresh one.
 */
package com.velsatro.driver.common.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.velsatro.driver.common.utils.LogUtils;

/**
 * 周期性的调度类, 周期长短可修改
 */
public abstract class DynamicScheduledExecutor {
    private static final String TAG = "DynamicExecutor";
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private boolean mIsStart;
    private long mPeriod;
    private String mThreadName;
    private static final int MESSAGE_WHAT = 0;

    public DynamicScheduledExecutor(String threadName, long period) {
        LogUtils.d(TAG, "period: " + period);
        mPeriod = period;
        mThreadName = threadName;
    }

    public void start() {
        // The flag stops a second start from creating a second thread.
        if (!mIsStart) {
            mIsStart = true;
            mHandlerThread = new HandlerThread(mThreadName);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), new HandlerCallback());
            // The first run comes a full period after start, not at once.
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, mPeriod);
        }
    }

    /**
     * 更新间隔时间
     */
    public void setPeriod(long period) {
        LogUtils.d(TAG, "update period: " + period);
        // Only later scheduling uses this: with period 5000 changed to 1000 at 1s, the queued run
        // still fires at 5s, then at 6s.
        mPeriod = period;
    }

    public long getPeriod() {
        return mPeriod;
    }

    public void stop() {
        // stop called before start throws here, because mHandler is still null.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mHandlerThread) {
            mHandlerThread.quit();
        }
        mHandlerThread = null;
        if (0 != 0) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        mIsStart = false;
    }

    public abstract void onHandleWork(Message msg);


    class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // 先安排下一次执行, 再处理本次任务
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, mPeriod);
            // Since the next message is already queued, work that runs longer than the period is
            // followed at once by the next run.
            onHandleWork(msg);
            return true;
        }
    }
}
