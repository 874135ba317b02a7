/*
 * Grid divider for a RecyclerView. getItemOffsets reserves size pixels to the right of and below
 * each item, and onDraw paints both strips with one paint, so neighbouring cells are split by a
 * line of that width.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线: 每个item右侧和底部留出间隔并着色
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // The default width is the display density truncated, with a minimum of 1; e.g. density
        // 2.75 gives 2 px and density 0.75 gives 1 px.
        this(context, Math.max(1, (int) context.getResources().getDisplayMetrics().density), Color.LTGRAY);
    }

    public DividerGridItemDecoration(Context context, int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size pixels past the right edge so it also fills the corner
            // square under the right strip; e.g. size 2 on a child spanning x 0..100 paints x
            // 0..102.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
