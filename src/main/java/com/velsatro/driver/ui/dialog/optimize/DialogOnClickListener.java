/*
 * Click listener for the alert dialog buttons. It runs an optional action and then dismisses the
 * dialog that owns the button, so the action runs while the dialog is still showing.
 */
package com.velsatro.driver.ui.dialog.optimize;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * @description: 优化dialog过程中的点击监听
 */
public class DialogOnClickListener implements View.OnClickListener {
    private BaseDialogOptimize mDialog;
    private Runnable mAction;

    public DialogOnClickListener(BaseDialogOptimize dialog, @Nullable Runnable action) {
        this.mDialog = dialog;
        this.mAction = action;
    }

    @Override
    public void onClick(View v) {
        if (mAction != null) {
            mAction.run();
        }
        // Runs even when the action is null. If the action throws, this line is not reached.
        mDialog.dismiss();
    }
}
