/*
 * Shows an explanation dialog before a permission request. Only the confirm button calls back;
 * cancel and dismissal call nothing, so the caller gets no signal in those cases.
 */
package com.telbevik.loginlibrary.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 申请权限前的说明弹窗
 */
public class PermissionDialogUtils {

    public static void showPermissionDialog(Context context, String title, String content, IPermissionDialogResult result) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> result.confirm())
                .show();
    }

    public interface IPermissionDialogResult {
        void confirm();
    }
}
