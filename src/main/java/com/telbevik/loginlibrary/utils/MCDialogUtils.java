/*
 * Keeps at most one non-cancelable loading dialog, shown over LoginActivity's top activity.
 * showLoading closes any earlier dialog first; hideLoading dismisses the current one and clears
 * the reference.
 */
package com.telbevik.loginlibrary.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 登录页上的加载框
 */
public class MCDialogUtils {
    /**
     * The single static dialog; it holds its activity until hideLoading clears the field.
     */
    private static ProgressDialog sDialog;

    public static void showLoading() {
        hideLoading();
        Activity activity = LoginActivity.getTopActivity();
        // With no top activity, or one that is finishing, nothing is shown and sDialog stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage("加载中...");
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void hideLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
