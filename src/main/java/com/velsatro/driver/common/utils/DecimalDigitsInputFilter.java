/*
 * Rejects an edit when the resulting text would have more digits after the decimal point than
 * allowed, or a second point.
 */
package com.velsatro.driver.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit, so insertions and replacements in the
        // middle are checked too, not only typed characters.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > decimalDigits || result.indexOf('.', dot + 1) >= 0)) {
            // An empty result discards the whole edit and null accepts it unchanged; with 2
            // digits, "1.23" plus "4" gives "1.234", which has three digits after the dot and is
            // rejected.
            return "";
        }
        return null;
    }
}
