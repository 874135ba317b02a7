/*
 * A click handler that runs an optional action and then always dismisses the given dialog, so the
 * action runs while the dialog is still open. The dialog passed in must not be null.
 */
package com.velsatro.driver.ui.dialog;

import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;
import android.view.View;

public class DialogOnClickListener implements View.OnClickListener {

    private Runnable mAction;
    private BaseDialogOptimize mDialog;

    public DialogOnClickListener(BaseDialogOptimize dialog, Runnable action) {
        this.mDialog = dialog;
        this.mAction = action;
    }

    @Override
    public void onClick(View view) {
        if (mAction != null) {
            mAction.run();
        }
        mDialog.dismiss();
    }
}
