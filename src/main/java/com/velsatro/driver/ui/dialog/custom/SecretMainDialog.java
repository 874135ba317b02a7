/*
 * Shows a modal dialog from a fixed layout that has one confirm text view. Touching outside the
 * dialog does not close it. Clicking the confirm view first dismisses the dialog and then calls
 * ensure on the registered callback, if there is one. The callback is read at click time, so it
 * may be set before or after the dialog is shown.
 */
package com.velsatro.driver.ui.dialog.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.lib.ui.common.R;

public class SecretMainDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView authSecretSure;

    public SecretMainDialog(Context context) {
        super(context, R.style.McDialDialog);
        this.context = context;
    }

    /**
     * Runs when the dialog is first shown. The view lookup must come after setContentView, because
     * before that the confirm view does not exist and setListener would fail on a null reference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_common_dialog_secret_main);
        setCanceledOnTouchOutside(false);
        findViewByID();
        setListener();
    }

    private void findViewByID() {
        authSecretSure = (TextView) findViewById(R.id.authSecretSure);
    }

    private void setListener() {

        authSecretSure.setOnClickListener(this);
    }

    /**
     * Optional. When it is null, a click only dismisses the dialog.
     */
    private SecretMainDialog.OnClickCallback onClickCallback;

    public interface OnClickCallback {
        void ensure();
    }

    public void setOnClickCallback(SecretMainDialog.OnClickCallback callback) {
        this.onClickCallback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.authSecretSure) {
            // Dismissing first means the callback runs with this dialog already closing, so the
            // callback can open another dialog without overlap.
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.ensure();
            }
        }
    }
}
