/*
 * Wraps a NumberPicker subclass in a FrameLayout so that a list of strings shows as a wheel that
 * does not wrap around. setData forwards the list to the inner wheel. The wheel keeps its own
 * array of the items and reads the selection back as an index or as text.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 底部弹框中的滚轮选择
 */
public class BottomWheelView extends FrameLayout {

    /**
     * Created once in the constructor and stretched to full width; callers reach it through
     * getWheelView to read the index or the text.
     */
    private final WheelView wheelView;

    public BottomWheelView(Context context) {
        this(context, null);
    }

    public BottomWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<String> list) {
        wheelView.setData(list);
    }

    /** 滚轮 */
    public static class WheelView extends NumberPicker {
        private String[] items = new String[0];

        public WheelView(Context context) {
            super(context);
            // Keeps NumberPicker's inner text field from taking focus.
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            setWrapSelectorWheel(false);
        }

        void setData(List<String> list) {
            items = list.toArray(new String[0]);
            // Clears the displayed values before min and max change, so the old array is never
            // indexed against the new range.
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(Math.max(items.length - 1, 0));
            setDisplayedValues(items.length == 0 ? null : items);
            setValue(0);
        }

        public int getCurrentIndex() {
            return getValue();
        }

        public String getCurrentText() {
            // An empty list still leaves the wheel at value 0, so items is checked before it is
            // indexed.
            return items.length == 0 ? null : items[getValue()];
        }
    }
}
