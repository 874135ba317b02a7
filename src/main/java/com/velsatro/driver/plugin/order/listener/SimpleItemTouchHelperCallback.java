/*
 * Connects RecyclerView drag and swipe gestures to an ItemTouchHelperAdapter, turning each move
 * into onItemMove and each completed swipe into onItemDismiss, both with adapter positions.
 * Whether long-press drag and swipe are on is asked of a DragSwipeSwitch at each query, and the
 * switch can be swapped later through its setter. While a row is swiped it fades with distance.
 * View holders that implement ItemTouchHelperViewHolder are told when they become active and when
 * they are released.
 */
package com.velsatro.driver.plugin.order.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private final ItemTouchHelperAdapter mAdapter;

	public static final float ALPHA_FULL = 1.0f;

	private DragSwipeSwitch dragSwipeSwitch;
	
	public void setDragSwipeSwitch(DragSwipeSwitch dragSwipeSwitch) {
		this.dragSwipeSwitch = dragSwipeSwitch;
	}

	public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, DragSwipeSwitch dragSwipeSwitch) {
		mAdapter = adapter;
		this.dragSwipeSwitch = dragSwipeSwitch;
	}

	/**
	 * 是否需要支持长按Item来拖动
	 * @return
	 */
	@Override
	public boolean isLongPressDragEnabled() {
		// The switch must be non-null here and in isItemViewSwipeEnabled, as neither checks it.
		return dragSwipeSwitch.isLongPressDragEnabled();
	}

	/**
	 * 是否支持滑动到删除
	 * @return
	 */
	@Override
	public boolean isItemViewSwipeEnabled() {
		return dragSwipeSwitch.isItemViewSwipeEnabled();
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Grid layouts may drag in all four directions but never swipe; other layouts drag only up
		// and down and swipe toward start or end.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
				ItemTouchHelper.RIGHT;
			final int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		}
		final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
		final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
		RecyclerView.ViewHolder target) {
		// Rows of different view types never swap; returning false leaves both in place.
		if (source.getItemViewType() != target.getItemViewType()) {
			return false;
		}

		// True is returned whatever onItemMove reports.
		mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
	}


	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// 如果item处于滑动状态
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
			// 对剩余alpha的计算
			final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
			// Alpha falls with swipe distance. A row 400 wide moved 100 to the left has dX -100,
			// giving 1 - 100/400 = 0.75, and alpha reaches 0 at a full width.
			viewHolder.itemView.setAlpha(alpha);

			// The swiped row is moved by hand here, so the default drawing in super is only used
			// for drags.
			viewHolder.itemView.setTranslationX(dX);
		} else {
			// 这里是拖动时的操作
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// 如果选出改变状态非 idle ,我们将其注册为选中item
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
			if (viewHolder instanceof ItemTouchHelperViewHolder) {
				ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
				itemViewHolder.onItemSelected();
			}
		}

		super.onSelectedChanged(viewHolder, actionState);
	}

	/**
	 * 恢复初始动画效果
	 * @param recyclerView
	 * @param viewHolder
	 */
	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// Alpha is set back to full because a swipe may have left it faded on a view holder that
		// can be reused.
		viewHolder.itemView.setAlpha(ALPHA_FULL);
		if (viewHolder instanceof ItemTouchHelperViewHolder) {
			ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
			itemViewHolder.onItemClear();
		}
	}

	/**
	 * 拖动和滑动状态开关
	 */
	public interface DragSwipeSwitch{

		boolean isLongPressDragEnabled();

		boolean isItemViewSwipeEnabled();
	}
}
