/*
 * Shows or hides the soft keyboard for one EditText through the system input method service, and
 * does nothing when that service is unavailable.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 */
public class KeyboardUtils {

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        //获取焦点后要求立马显示键盘
        InputMethodManager m = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m != null) {
            // Makes the field focusable and requests focus before showSoftInput, so the keyboard
            // is attached to this field.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            m.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText editText) {
        //清除焦点并隐藏键盘
        InputMethodManager m = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m != null) {
            // Focus is cleared first, and then the keyboard is hidden using the field's window
            // token.
            editText.clearFocus();
            m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
