/*
 * Passes toast requests straight to the UI kit's toast helper and adds nothing.
 */
package com.telbevik.base.dialog;

import android.content.Context;

import com.telbevik.uikit.alert.MCToastUtil;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        MCToastUtil.showToast(context, msg);
    }
}
