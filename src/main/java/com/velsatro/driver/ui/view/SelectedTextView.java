/*
 * A TextView that keeps its own selected flag, which is flipped on each finger lift, and repaints
 * its text color and top drawable from one of two stored color and drawable pairs. The color and
 * drawable setters only store values. They take effect on the next refreshUI, which runs after a
 * touch or after setSelected. The listener hears only about touch-driven changes, not about
 * setSelected calls.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class SelectedTextView extends TextView {

    private int mSelectedColor;
    private int mSelectedDrawable;
    private int mNormalColor;
    private int mNormalDrawable;

    public SelectedTextView(Context context) {
        super(context, null);
    }


    public SelectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getSelectedDrawable() {
        return mSelectedDrawable;
    }

    public void setSelectedDrawable(int selectedDrawable) {
        mSelectedDrawable = selectedDrawable;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setNormalDrawable(int normalDrawable) {
        mNormalDrawable = normalDrawable;
    }

    /**
     * Reports this class's own flag rather than the View selection state, because setSelected
     * below never calls super.
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }

    private boolean mSelected;

    public interface OnSelectedListener {
        void onSelectedChanged(boolean selected);
    }


    public OnSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private OnSelectedListener onSelectedListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_UP toggles the flag, but true is returned for every event, so the whole
        // gesture is consumed here and the base TextView touch handling never sees it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mSelected = !mSelected;
            if (onSelectedListener != null) {
                onSelectedListener.onSelectedChanged(mSelected);
            }
            refreshUI();
        }
        return true;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        refreshUI();
    }


    /**
     * Drawable ids go into the top slot, and an id of 0 leaves that slot empty. Both pairs start
     * at 0, so the setters need to be called before the first refresh.
     */
    private void refreshUI() {
        if (mSelected) {
            setTextColor(mSelectedColor);
            setCompoundDrawablesWithIntrinsicBounds(0, mSelectedDrawable, 0, 0);
        } else {
            setTextColor(mNormalColor);
            setCompoundDrawablesWithIntrinsicBounds(0, mNormalDrawable, 0, 0);
        }
    }


}
