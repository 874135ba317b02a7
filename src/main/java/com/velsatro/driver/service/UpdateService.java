/*
 * Service that runs the app-update check each time it is started, except while the welcome screen
 * is showing, and records a flag in shared preferences if the check throws.
 */
package com.velsatro.driver.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.velsatro.driver.UpdateHelper;
import com.velsatro.driver.common.interf.OnUpdateCompleteListener;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;

/**
 * 版本更新服务
 */
public class UpdateService extends Service {

    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

    }


    /**
     * Each start request runs the check again; the return value comes from the base class.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //启动版本更新策略检测
        checkAmpUpdate();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * APP更新策略
     */
    private void checkAmpUpdate() {
        try {
            Activity currentActivity = DriverAppManager.getAppManager().currentActivity();

            //欢迎页除外
            if ("com.velsatro.driver.ui.login.activity.WelcomeActivity".equals(currentActivity.getClass().getName())) {
                LogUtils.i("UpdateService", "欢迎页面不开启更新策略！");
                return;
            }
            LogUtils.i("UpdateService", "currentActivity" + currentActivity.getClass().getName());
            // Both listener callbacks are empty, so the result of the check is not handled here.
            UpdateHelper.getInstance().checkAmpUpdate(currentActivity, new OnUpdateCompleteListener() {
                @Override
                public void onUpdateCompleted(boolean isUpDate, String errorMessage) {
                }

                @Override
                public void onGetUpdateInfoCompleted() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("UpdateService", "更新流程出错了");
            SharedPreferenceTool.getInstance().setBoolean("key_version_update", true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, not bound.
        return null;
    }
}
