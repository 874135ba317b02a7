/*
 * Abstract dialog base that overrides three setters of BaseDialogOptimize only to narrow their
 * return type to BaseDialog, so chained calls keep this type. Each override calls super first and
 * then returns this.
 */
package com.velsatro.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

/**
 * 自定义 dialog 基类, 链式调用返回 BaseDialog
 */
public abstract class BaseDialog extends BaseDialogOptimize {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public BaseDialog setWindowSize(int width, int height) {
        super.setWindowSize(width, height);
        return this;
    }

    @Override
    public BaseDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public BaseDialog setdismissListeren(DialogInterface.OnDismissListener dismissListener) {
        super.setdismissListeren(dismissListener);
        return this;
    }
}
