/*
 * Lets an activity hide the soft keyboard when a touch lands outside the focused text field.
 * isShouldHideInput tests the touch against the field's bounds in the window, and hideSoftInput
 * then closes the keyboard for a given window token.
 */
package com.velsatro.driver.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外区域时隐藏软键盘
 */
public class SoftKeyboardHelper {

    private final Activity activity;

    public SoftKeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    /** 焦点在输入框且点击位置在输入框之外 */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Compares the touch point with the field's rectangle in window coordinates; a point
            // exactly on an edge counts as outside, and views that are not text fields never
            // trigger hiding.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    public void hideSoftInput(IBinder token) {
        // A null token is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
