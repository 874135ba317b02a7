/*
 * Keeps an EditText amount to at most two decimals by rewriting the text after every change, and
 * puts a '0' before a leading dot.
 */
package com.velsatro.driver.common.utils.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入: 最多两位小数, 以"."开头时补"0"
 */
public class EditTextUtil {

    private static final int DECIMAL_DIGITS = 2;

    public static void setFilterListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    // Editing the Editable here runs afterTextChanged again, and that second pass
                    // trims the decimals: '.123' becomes '0.123', then '0.12'.
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                // For '3.4567', dot is 1 and four digits follow, so everything from index 4 is
                // deleted, leaving '3.45'.
                if (dot >= 0 && text.length() - dot - 1 > DECIMAL_DIGITS) {
                    s.delete(dot + DECIMAL_DIGITS + 1, text.length());
                }
            }
        });
    }
}
