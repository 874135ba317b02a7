/*
 * AndroidX list divider whose second constructor swaps the default drawable for a solid block of
 * size pixels in a colour resource, built by RecycleDividerItemDecoration.colorDrawable.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 列表分割线; 可指定高度(px)与颜色资源
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int size, int colorRes) {
        super(context, orientation);
        setDrawable(RecycleDividerItemDecoration.colorDrawable(ContextCompat.getColor(context, colorRes), size));
    }
}
