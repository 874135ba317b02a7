/*
 * Full-screen spinner shown while the host app completes its own login; any caller closes it with
 * finishLoading. A static instance and a pending flag handle the case where finishLoading runs
 * before onCreate: the flag makes the starting activity finish itself at once. Back presses are
 * swallowed.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 登录成功后等待接入方登录时的全屏加载页
 */
public class LoadingActivity extends Activity {
    private static LoadingActivity sInstance;
    private static boolean sFinishPending;

    public static void newInstance(Context context) {
        // Reset so that a finish request left over from an earlier run does not close this new
        // screen.
        sFinishPending = false;
        context.startActivity(new Intent(context, LoadingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishLoading() {
        if (sInstance != null) {
            sInstance.finish();
        } else {
            // No live instance yet, so the request is remembered and onCreate finishes
            // immediately.
            sFinishPending = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sFinishPending) {
            finish();
            return;
        }
        sInstance = this;
        FrameLayout layout = new FrameLayout(this);
        layout.addView(new ProgressBar(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        // 加载中不可返回
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this is still the tracked instance, so a newer instance is not dropped.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
