/*
 * Detects the soft keyboard by comparing the window's visible height on each global layout pass of
 * the decor view against the height last recorded.
 */
package com.velsatro.driver.newui.delivery.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 根据根布局可见高度变化判断软键盘弹出/收起
 */
public class SoftKeyBoardListener {

    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        // The height is kept in a one-element array so the lambda can update it; the first pass
        // only records it.
        final int[] lastHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (lastHeight[0] == 0) {
                lastHeight[0] = visibleHeight;
                return;
            }
            // Only a change of more than 200 px counts. For example, going from 1800 to 1100
            // reports a show of 700. Smaller changes leave the baseline as it was, so they add up
            // across passes.
            if (lastHeight[0] - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(lastHeight[0] - visibleHeight);
                lastHeight[0] = visibleHeight;
            } else if (visibleHeight - lastHeight[0] > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(visibleHeight - lastHeight[0]);
                lastHeight[0] = visibleHeight;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
