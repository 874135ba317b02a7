/*
 * A FrameLayout that holds a single progress view at a time, swapped in through setView.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 只放一个进度视图的容器，setView 替换其中的视图
 */
public class McSimpleViewSwitcher extends FrameLayout {

    public McSimpleViewSwitcher(Context context) {
        super(context);
    }

    public McSimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        // Removing existing children first keeps only the newest view; the view passed in must not
        // already have a parent, or addView throws.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        addView(view);
    }
}
