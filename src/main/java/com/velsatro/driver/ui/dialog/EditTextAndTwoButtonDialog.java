/*
 * A two-button dialog with a text field whose buttons only forward taps to the listeners set by
 * the caller. Neither button dismisses the dialog on its own. getView stores the views in fields,
 * and the setters and getInputText read those fields afterwards.
 */
package com.velsatro.driver.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 带输入框和两个按钮的弹出窗
 *
 */
public class EditTextAndTwoButtonDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private EditText etInput;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * These may stay null. The button handlers in getView check for null before calling them.
     */
    private View.OnClickListener cancelClickListener, confirmClickListener;

    public EditTextAndTwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_two_btn_with_edittext, null);
        this.tvTitle = (TextView) rootView.findViewById(R.id.ui_common_title);
        this.tvMessage = (TextView) rootView.findViewById(R.id.ui_common_message);
        this.etInput = (EditText) rootView.findViewById(R.id.ui_common_input);
        this.tvCancel = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_cancel);
        this.tvConfirm = (TextView) rootView.findViewById(R.id.ui_common_tv_dialog_confirm_confirm);
        // The wrapper reads the field at click time, so a listener set after getView still takes
        // effect. It never dismisses, so the caller's listener must close the dialog if it needs
        // to.
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null)
                    cancelClickListener.onClick(v);
            }
        });
        this.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null)
                    confirmClickListener.onClick(v);
            }
        });
        return rootView;
    }

    /**
     * Returns the field's current text as typed, with no trimming or checks. An empty field gives
     * an empty string.
     */
    public String getInputText() {
        return etInput.getText().toString();
    }

    /**
     * Uses the view stored by getView, so the dialog's view must already be built when this is
     * called. setMessage below has the same requirement.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    protected int getDialogStyleId() {
        return 0;
    }

}
