/*
 * AndroidX list divider that draws a solid colour instead of the theme's divider drawable;
 * colorDrawable is also reused by DividerItemDecoration.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线: 指定方向、高度(px)与颜色值
 */
public class RecycleDividerItemDecoration extends DividerItemDecoration {

    public RecycleDividerItemDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation);
        setDrawable(colorDrawable(color, size));
    }

    static Drawable colorDrawable(int color, int size) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Both sides are set to size because the divider reads the intrinsic height for vertical
        // lists and the intrinsic width for horizontal ones.
        drawable.setSize(size, size);
        return drawable;
    }
}
