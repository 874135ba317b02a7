/*
 * Callback contract for moving a list item between two positions and dismissing the item at one
 * position.
 */
package com.telbevik.uikit.refresh;

/**
 * 列表拖动排序、滑动删除的回调
 */
public interface McItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
