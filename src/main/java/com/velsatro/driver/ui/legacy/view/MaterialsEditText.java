/*
 * EditText that carries a row position set by its owner, so code handling its events can tell
 * which row it belongs to; it is 0 until setPosition is called.
 */
package com.velsatro.driver.ui.legacy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 记录所在行位置的输入框
 */
public class MaterialsEditText extends AppCompatEditText {

    private int position;

    public MaterialsEditText(Context context) {
        super(context);
    }

    public MaterialsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
