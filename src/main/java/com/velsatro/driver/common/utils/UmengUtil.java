/*
 * Forwards activity resume and pause events to the Umeng analytics agent for page statistics.
 */
package com.velsatro.driver.common.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计
 */
public class UmengUtil {

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPaused(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
