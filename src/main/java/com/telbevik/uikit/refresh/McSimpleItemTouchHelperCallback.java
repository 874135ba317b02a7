/*
 * Lets a RecyclerView reorder items by long-press drag up or down and remove them by swiping
 * sideways, forwarding each move and dismissal to the McItemTouchHelperAdapter. While an item is
 * swiped it fades with distance, while selected it turns light grey, and clearView restores full
 * opacity and a transparent background once the gesture ends.
 */
package com.telbevik.uikit.refresh;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that enables basic drag & drop and
 * swipe-to-dismiss. Drag events are automatically started by an item long-press.<br/>
 * <br/>
 * Expects the <code>RecyclerView.Adapter</code> to react to {@link
 * McItemTouchHelperAdapter} callbacks.
 */
public class McSimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final McItemTouchHelperAdapter mAdapter;

    private McRecyclerView mXRecyclerView;
    public static final float ALPHA_FULL = 1.0f;

    public McSimpleItemTouchHelperCallback(McItemTouchHelperAdapter mAdapter, McRecyclerView mXRecyclerView) {
        this.mAdapter = mAdapter;
        this.mXRecyclerView = mXRecyclerView;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//向上向下两方向的标识
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;//向起始端和结束端两方向的标识
        //最终调用 makeFlag(int actionState,int directions) 返回给系统
        //actionState 表示swipe和drag两种状态；directions表示拖动的方向
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    //效果就是每次onChildDraw或被执行alpha值都是dX的函数。
    //即滑动View(item)越远透明度越低，
    // 滑到getWidth()时透明度即为0.0
    //重写onChildDraw()表示监听
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: on a 400 px wide item, dX = -100 gives 1 - 100/400 = 0.75; Math.abs makes
            // left and right swipes fade alike.
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types are never swapped; returning false leaves both in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Returning true tells ItemTouchHelper the item moved, so the adapter must update its own
        // data in onItemMove.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Called once a swipe completes; the adapter removes the item at its current adapter
        // position.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The grey background stays until clearView resets it when the drag or swipe ends.
            viewHolder.itemView.setBackgroundColor(LIGHT_GREY);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    private static final int LIGHT_GREY = 0xffcccccc;
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //滑动结束后让这个view恢复不透明度
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
