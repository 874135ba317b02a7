/*
 * Shared LinkMovementMethod that fires ClickableSpans without swallowing other touches. Down and
 * up events over a span are consumed, and the span's onClick runs on up. Every other event returns
 * false, so the TextView handles it as usual.
 */
package com.velsatro.driver.ui.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应点到的 ClickableSpan, 其余触摸不消费(不影响 TextView 自身点击)
 */
public class LinkMovementClickMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call, without locking.
     */
    private static LinkMovementClickMethod instance;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Shifts the touch point into the text layout's space by removing padding and adding
            // scroll, so the span under the finger is found even when the text is scrolled.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // When spans overlap at the offset, only the first one is clicked.
                    links[0].onClick(widget);
                }
                return true;
            }
        }
        return false;
    }
}
