/*
 * GridView whose height grows to fit all of its rows instead of being held to the height the
 * parent offers.
 */
package com.velsatro.driver.plugin.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MCGridView extends GridView {
    public MCGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MCGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large limit lets GridView measure every row; the shift keeps the
        // size inside the bits a measure spec leaves free of the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
