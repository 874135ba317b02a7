/*
 * Lets a row hand over its ViewHolder so the receiver can start a drag at the right moment.
 */
package com.velsatro.driver.plugin.order.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

	/**
	 * 可以通过下面该方法在合适的时候调用{@link ItemTouchHelper#startDrag(RecyclerView.ViewHolder)}方法就可以实现Item的拖动排序了
	 * @param viewHolder
	 */
	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
