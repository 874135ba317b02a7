/*
 * Image view that always lays itself out as a square whose side is the width it is given.
 */
package com.velsatro.driver.plugin.mine.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. The spec's width, or the suggested minimum when the width is
        // unspecified, is used for both sides.
        int parentMeasureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(parentMeasureWidth, parentMeasureWidth);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the width as both new dimensions to the superclass.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
