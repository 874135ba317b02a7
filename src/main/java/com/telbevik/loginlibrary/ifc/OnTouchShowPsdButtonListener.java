/*
 * Click listener that toggles a password field between hidden and plain text, using the button's
 * selected state as the current mode.
 */
package com.telbevik.loginlibrary.ifc;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 点击切换密码明文 / 密文
 */
public class OnTouchShowPsdButtonListener implements View.OnClickListener {
    private final View mButton;
    private final EditText mEditText;

    public OnTouchShowPsdButtonListener(View button, EditText editText) {
        mButton = button;
        mEditText = editText;
    }

    @Override
    public void onClick(View v) {
        // Selected means plain text is shown, so the first click on an unselected button reveals
        // the password.
        boolean show = !mButton.isSelected();
        mButton.setSelected(show);
        mEditText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the text after the transformation change.
        mEditText.setSelection(mEditText.getText().length());
        // Only a TextView button gets its label switched; any other view changes just its selected
        // state.
        if (mButton instanceof TextView) {
            ((TextView) mButton).setText(show ? "隐藏" : "显示");
        }
    }
}
