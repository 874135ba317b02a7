/*
 * Collects text from a bottom sheet. The right title view passes the current text to the
 * completion listener and closes the dialog, the left one only closes it, and a length counter is
 * refreshed after every edit. Titles, button labels and the hint are set through plain setters
 * after construction.
 */
package com.velsatro.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.lib.ui.common.R;

public class BottomEditDialog extends Dialog implements TextWatcher {
    private TextView tvTitleLeft, tvTitleRight, tvTitle, tvEditLength;
    private EditText edContent;

    private OnBottomEditCompleteListener listener;

    public BottomEditDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomEditDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setContentView(R.layout.ui_common_dialog_bottom_edit);
        tvTitleLeft = findViewById(R.id.tv_bottom_edit_cancel);
        tvTitle = findViewById(R.id.tv_bottom_edit_title);
        tvTitleRight = findViewById(R.id.tv_bottom_edit_confirm);
        tvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The confirm handler reads edContent only when clicked, after initView has finished, so
        // it can be looked up further down. With no listener set, confirming closes the dialog and
        // discards the text.
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditComplete(edContent.getText().toString());
                }
                dismiss();
            }
        });
        edContent = findViewById(R.id.ed_bottom_edit_text);
        edContent.addTextChangedListener(this);
        tvEditLength = findViewById(R.id.tv_bottom_edit_length);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_popupAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // This sheet uses a plain background color, not the rounded drawable used by the other
        // bottom dialogs here.
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.container_bg_color));
    }


    public void setTitleLeft(String text) {
        tvTitleLeft.setText(text);
    }

    public void setTitleRight(String text) {
        tvTitleRight.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setEditHint(String hint) {
        edContent.setHint(hint);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the current length over a fixed 50. For example, typing "hello" displays "5/50".
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvEditLength.setText(s.length() + "/50");
    }

    public void setOnBottomEditCompleteListener(OnBottomEditCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the text exactly as typed, which may be empty.
     */
    public interface OnBottomEditCompleteListener {
        void onEditComplete(String message);
    }
}
