/*
 * An EditText that reports taps on its left or right compound drawable to separate listeners. On
 * finger lift it compares the touch x with the drawable's bounds width, measured from the matching
 * edge. It checks the right side first and consumes the event when a listener fires. Otherwise the
 * event goes to the normal EditText handling.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class SpruceEditText extends EditText {

    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    /**
     * These are indexes into the array from getCompoundDrawables, which is ordered left, top,
     * right, bottom.
     */
    final int DRAWABLE_LEFT = 0x0000;
    final int DRAWABLE_TOP = 0x0001;
    final int DRAWABLE_RIGHT = 0x0002;
    final int DRAWABLE_BOTTOM = 0x0003;

    public SpruceEditText(Context context) {
        super(context);
    }

    public SpruceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawableRightListener {
        public void onDrawableRightClick(View view);
    }

    public interface DrawableLeftListener {
        public void onDrawableLeftClick(View view);
    }

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }


    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mRightListener != null) {
                Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                // The hit test ignores padding. For a 400 px wide view and a 48 px wide drawable,
                // any x of 352 or more counts as a hit.
                if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                    mRightListener.onDrawableRightClick(this);
                    return true;
                }
            }

            if (mLeftListener != null) {
                Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                // This mirrors the right-side test from the left edge: an x from 0 up to the
                // drawable's width hits.
                if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                    mLeftListener.onDrawableLeftClick(this);
                    return true;
                }
            }
        }
        // Down and move events always reach super, so the EditText still gets the normal gesture
        // when no drawable is hit.
        return super.onTouchEvent(event);
    }
}
