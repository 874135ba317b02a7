/*
 * Wraps an Android Dialog for subclasses that supply a content view and a style id. The
 * constructor picks a style, using the common style when the subclass returns 0. It then sets the
 * view returned by getView and applies default window settings: hidden soft keyboard, full screen
 * width minus 28dp on each side, height that wraps the content, centered, with a fade animation.
 * Because getView runs inside this constructor, a subclass field assigned there keeps its value
 * only if its declaration has no initializer. The public methods check the dialog state first, and
 * the setters return this so calls can be chained.
 */
package com.velsatro.driver.ui.dialog.optimize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.lib.ui.common.R;

/**
 * @title: BaseDialogOptimize
 * @description: dialog
 */
public abstract class BaseDialogOptimize {

    /**
     * Style used when getDialogStyleId returns 0.
     */
    private static final int DIALOG_COMMON_STYLE = R.style.common_dialog_style;
    protected Context mContext; //上下文
    private Dialog mDialog; //dialog

    public BaseDialogOptimize(Context context) {
        this.mContext = context;
        // getDialogStyleId is called twice for a nonzero style, so it must return the same value
        // each time.
        if (getDialogStyleId() == 0) {
            mDialog = new Dialog(context, DIALOG_COMMON_STYLE);
        } else {
            mDialog = new Dialog(context, getDialogStyleId());
        }
        // Calls the subclass's getView before the subclass constructor body has run.
        mDialog.setContentView(getView(context));
        setDefaultWindow();
    }

    /**
     * @title 设置dialog参数
     */
    private void setDefaultWindow() {
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            // Width example for the lines below: a 1080px screen at density 3 makes 28dp equal to
            // 84px, so the width is 1080 - 168 = 912px.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The soft keyboard stays hidden when the dialog opens, even if the view has an input
            // field.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // 设置宽度
            lp.width = ScreenUtil.getScreenWidthPixels(mContext) - SizeUtils.dp2px(28f) * 2;
            // 设置高度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // 设置居中
            dialogWindow.setGravity(Gravity.CENTER);
            // 设置动画
            dialogWindow.setWindowAnimations(R.style.ui_common_anim_fade);
        }
    }

    /**
     * @title 设置dialog大小
     */
    public BaseDialogOptimize setWindowSize(int width, int height) {
        // Replaces both default sizes with pixel values or LayoutParams constants such as
        // MATCH_PARENT. It works whether it is called before or after show.
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width;
            lp.height = height;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    /**
     * @title 设置dialog是否可以被取消
     */
    public BaseDialogOptimize setCancelable(boolean canceled) {
        if (mDialog != null) {
            mDialog.setCancelable(canceled);
        }
        return this;
    }

    public void show() {
        // The isShowing check makes repeated calls do nothing while the dialog is open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // Calling this when the dialog is not showing does nothing.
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
     * 创建一个 dialog 返回一个 dialog 的视图
     *
     * @param context 上下文
     * @return dialog 的视图
     */
    protected abstract View getView(Context context);

    /**
     * dialog 的样式
     *
     * @return 样式 id,为 0 时使用默认样式
     */
    protected abstract int getDialogStyleId();

    /**
     * 设置 dialog 的 onDismisslistener
     *
     * @param dismissListener 实例
     */
    public BaseDialogOptimize setdismissListeren(DialogInterface.OnDismissListener dismissListener) {
        // A null listener is ignored, so this method cannot clear a listener that was set before.
        if (dismissListener != null && mDialog != null) {
            mDialog.setOnDismissListener(dismissListener);
        }
        return this;
    }
}
