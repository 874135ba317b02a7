/*
 * Wraps an Android Dialog rather than extending it. Subclasses supply the content view and theme
 * through two abstract hooks, and this class applies a centered, fade-animated window. Setters
 * return this so they can be chained before show, and show, dismiss and isShowing check the
 * current state first, so repeated calls do nothing.
 */
package com.velsatro.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.lib.ui.common.R;

public abstract class BaseDialogOptimize {
    private static final int DIALOG_COMMON_STYLE = R.style.common_dialog_style;

    protected Context mContext;
    private Dialog mDialog;

    /**
     * getView and getDialogStyleId run from this superclass constructor, before subclass field
     * initializers, so they should use only the context and constants. A style id of 0 falls back
     * to the common style.
     */
    public BaseDialogOptimize(Context context) {
        this.mContext = context;
        int styleId = getDialogStyleId();
        if (styleId == 0) {
            mDialog = new Dialog(context, DIALOG_COMMON_STYLE);
        } else {
            mDialog = new Dialog(context, getDialogStyleId());
        }
        // The content must be set before setDefaultWindow so the window settings apply to the
        // dialog that holds it.
        mDialog.setContentView(getView(context));
        setDefaultWindow();
    }

    private void setDefaultWindow() {
        Window window = mDialog.getWindow();
        if (window != null) {
            // The width is the screen width minus 28dp on each side. For example, if dp2px(28)
            // gives 84 on a 1080px screen, the width is 1080 - 168 = 912px.
            WindowManager.LayoutParams carParams = window.getAttributes();
            //调整dialog中软键盘
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // 调整dialog背景大小
            carParams.width = ScreenUtil.getScreenWidthPixels(mContext) - SizeUtils.dp2px(28.0F) * 2;
            carParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(carParams);
            // 设置出现位置
            window.setGravity(Gravity.CENTER);
            // 设置动画
            window.setWindowAnimations(R.style.ui_common_anim_fade);
        }
    }

    protected abstract View getView(Context context);

    protected abstract int getDialogStyleId();


    /**
     * Overrides the default size set in the constructor. It takes pixels or LayoutParams constants
     * such as MATCH_PARENT.
     */
    public BaseDialogOptimize setWindowSize(int width, int height) {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams carParams = window.getAttributes();
            carParams.width = width;
            carParams.height = height;
            window.setAttributes(carParams);
        }
        return this;
    }


    public BaseDialogOptimize setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return this;
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    /**
     * A null listener is ignored, so a listener set earlier cannot be cleared here.
     */
    public BaseDialogOptimize setdismissListeren(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null && mDialog != null) {
            mDialog.setOnDismissListener(dismissListener);
        }
        return this;
    }

}
