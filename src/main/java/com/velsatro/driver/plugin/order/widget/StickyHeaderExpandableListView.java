/*
 * Draws a copy of the current group's header over the top of the list after the normal children
 * are drawn. The view comes from the adapter and is cached together with headerGroup, and it is
 * rebuilt only when the top group changes. When the next group's row reaches it, the pinned header
 * is pushed upward.
 */
package com.velsatro.driver.plugin.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 顶部悬停当前分组标题的 ExpandableListView
 */
public class StickyHeaderExpandableListView extends ExpandableListView {

    private View headerView;
    /**
     * -1 means no header has been built yet.
     */
    private int headerGroup = -1;

    public StickyHeaderExpandableListView(Context context) {
        super(context);
    }

    public StickyHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        int first = getFirstVisiblePosition();
        if (adapter == null || getChildCount() == 0) return;
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        // Skipped when the first row is itself a group row that is fully visible, because the real
        // header is already showing.
        if (group < 0 || (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (group != headerGroup || headerView == null) {
            // The old headerView is passed as convertView so the adapter can reuse it.
            headerView = adapter.getGroupView(group, isGroupExpanded(group), headerView, this);
            headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerView.layout(0, 0, getWidth(), headerView.getMeasuredHeight());
            headerGroup = group;
        }
        int offset = 0;
        int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(group + 1));
        // Applies only while the next group row is on screen. With a 40px header and a next-group
        // top of 25, offset is -15, sliding the header up by 15px.
        if (group + 1 < adapter.getGroupCount() && nextGroupPos - first < getChildCount()) {
            int nextTop = getChildAt(nextGroupPos - first).getTop();
            offset = Math.min(0, nextTop - headerView.getMeasuredHeight());
        }
        canvas.save();
        canvas.translate(0, offset);
        headerView.draw(canvas);
        canvas.restore();
    }
}
