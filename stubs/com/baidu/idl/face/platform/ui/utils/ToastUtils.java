// Stand-in for the Baidu face liveness SDK's ToastUtils: a message dialog with OK / cancel.
package com.baidu.idl.face.platform.ui.utils;

import android.app.AlertDialog;
import android.content.Context;

public class ToastUtils {
    public interface DialogCallBack {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    public static void showCustomDialogNoTitle(Context context, String message, DialogCallBack callBack) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> callBack.onPositiveButtonClick())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callBack.onNegativeButtonClick())
                .show();
    }
}
