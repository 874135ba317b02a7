/*
 * Static entry points that take a DialogBuilder, create a CommonAlertDialog, fill it with setData,
 * show it and return it. The single-button variant also hides the left button and the divider. A
 * null builder returns null, and a builder with a null context throws NullPointerException.
 */
package com.velsatro.driver.ui.dialog.optimize;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * @title: DialogUtilsOptimize
 * @description: DialogUtil 的优化版本 会对dialog 进行基本的封装
 */
public class DialogUtilsOptimize {
    /**
     * messageSpanned wins over message. For example, with both set, the spanned text is shown and
     * the string is ignored.
     */
    public static BaseDialogOptimize showAlertDialog(DialogBuilder builder) {
        if (builder == null) {
            return null;
        }
        //检测context是否为空
        if (builder.context == null) {
            // Throws instead of returning null as the null-builder case does, so callers must
            // catch or avoid a missing context.
            throw new NullPointerException("context can't be null!");
        }
        return showAlertDialog(builder.context, builder.title, builder.messageSpanned != null ? builder.messageSpanned : builder.message, builder.leftButtonText, builder.leftButtonAction, builder.rightButtonText, builder.rightButtonAction, builder.cancelable, builder.messageColor);
    }

    /**
     * The left text and left action are still passed on, but the left button is hidden, so only
     * the right action can be triggered.
     */
    public static BaseDialogOptimize showAlertDialogSingleRightBtn(DialogBuilder builder) {
        if (builder == null) {
            return null;
        }
        //检测context是否为空
        if (builder.context == null) {
            throw new NullPointerException("context can't be null!");
        }
        return showAlertDialogSingleRightBtn(builder.context, builder.title, builder.messageSpanned != null ? builder.messageSpanned : builder.message, builder.leftButtonText, builder.leftButtonAction, builder.rightButtonText, builder.rightButtonAction, builder.cancelable, builder.messageColor);
    }


    private static BaseDialogOptimize showAlertDialog(Context context, String title, CharSequence message,
                                                      String leftButtonText, Runnable leftButtonAction,
                                                      String rightButtonText, Runnable rightButtonAction,
                                                      boolean cancelable, @ColorInt int messageColor) {

        if (context == null) {
            // The public methods have already thrown on a null context, so this guard matters only
            // for direct calls inside this class.
            return null;
        }
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(context);
        // setData must run before show so the content is filled in when the dialog appears.
        commonAlertDialog.setData(title, message, leftButtonText, leftButtonAction, rightButtonText, rightButtonAction, cancelable, messageColor);
        commonAlertDialog.show();
        return commonAlertDialog;
    }

    private static BaseDialogOptimize showAlertDialogSingleRightBtn(Context context, String title, CharSequence message,
                                                                    String leftButtonText, Runnable leftButtonAction,
                                                                    String rightButtonText, Runnable rightButtonAction,
                                                                    boolean cancelable, @ColorInt int messageColor) {

        if (context == null) {
            return null;
        }
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(context);
        commonAlertDialog.setData(title, message, leftButtonText, leftButtonAction, rightButtonText, rightButtonAction, cancelable, messageColor);
        // Hidden after setData and before show, so the dialog first appears with a single button.
        commonAlertDialog.setLeftBtnVisable(View.GONE);
        commonAlertDialog.show();
        return commonAlertDialog;
    }
}
