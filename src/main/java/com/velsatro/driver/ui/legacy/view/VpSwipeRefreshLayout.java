/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns horizontal, so a
 * horizontally paging child can receive it. On down it records the start point. On move, once
 * horizontal travel exceeds both the touch slop and the vertical travel, the gesture is marked
 * horizontal and every later move is passed through until up or cancel.
 */
package com.velsatro.driver.ui.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 不拦截横向滑动(ViewPager)的下拉刷新布局
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragHorizontal;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device touch slop in pixels; smaller movement does not count as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each gesture starts undecided.
                dragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragHorizontal) {
                    // Once a gesture is marked horizontal, refresh cannot take it back for the
                    // rest of that gesture.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: slop 8, dx 20 and dy 5 marks the gesture horizontal; dx 20 and dy 30
                // leaves the decision to the refresh layout.
                if (dx > touchSlop && dx > dy) {
                    dragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
