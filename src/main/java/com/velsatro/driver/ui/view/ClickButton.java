/*
 * Adds setStatus as a thin call to setEnabled: true accepts clicks, false disables the button. Any
 * greyed look comes from the button's state-based background and text colours.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 可切换可点击/不可点击状态的按钮
 */
public class ClickButton extends AppCompatButton {

    public ClickButton(Context context) {
        super(context);
    }

    public ClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param status true 可点击, false 置灰不可点击
     */
    public void setStatus(boolean status) {
        setEnabled(status);
    }
}
