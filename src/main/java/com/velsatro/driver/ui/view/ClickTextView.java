/*
 * Text view whose setStatus(boolean) calls setEnabled, so it accepts clicks only while enabled.
 * Any state-list colours follow the same flag.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可切换可点击/不可点击状态的文本
 */
public class ClickTextView extends AppCompatTextView {

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param status true 可点击, false 置灰不可点击
     */
    public void setStatus(boolean status) {
        setEnabled(status);
    }
}
