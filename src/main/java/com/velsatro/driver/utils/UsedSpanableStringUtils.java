/*
 * Builds styled text for list rows in two forms. One is a bold sequence prefix followed by a name.
 * The other is a body with a coloured tail and an indented first line.
 */
package com.velsatro.driver.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 列表里常用的文字样式
 */
public class UsedSpanableStringUtils {

    /** 序号加粗 + 名称 */
    public static CharSequence setSpannableTextSeq(Context context, String seq, String text) {
        SpannableString span = new SpannableString(seq + text);
        // Only the first seq.length() characters are bold; e.g. seq "1. " with any text bolds
        // indexes 0 to 2.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, seq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 在文字末尾追加高亮的尾巴(如"导航"), 首行缩进 startIndent(px)
     */
    public static void setTailText(Context context, TextView textView, String text, String tail, int startIndent) {
        SpannableString span = new SpannableString(text + " " + tail);
        // Indents the first line by startIndent px and later lines by 0.
        span.setSpan(new LeadingMarginSpan.Standard(startIndent, 0), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tail range is counted back from the end, so it covers exactly the tail even if text
        // contains the same word; e.g. text "abc" and tail "go" give "abc go" with indexes 4 and 5
        // coloured.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#0DAF52")), span.length() - tail.length(), span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
