/*
 * Reacts to every broadcast it receives the same way: it logs the intent's action, then hands the
 * context to WorkServiceUtils to start the work service.
 */
package com.velsatro.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;

/**
 * 保活广播：亮屏、灭屏、解锁、定时闹钟及常用应用的广播到来时，已登录则确保WorkService在运行
 */
public class LiveBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("LiveBroadcastReceiver", "onReceive: " + intent.getAction());
        WorkServiceUtils.startWorkService(context);
    }
}
