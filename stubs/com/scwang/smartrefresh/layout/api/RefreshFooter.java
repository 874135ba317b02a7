// Stand-in for SmartRefreshLayout 1.x's RefreshFooter.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Omits library members such as getView, getSpinnerStyle and onReleased.
 */
public interface RefreshFooter {
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);

    boolean setNoMoreData(boolean noMoreData);
}
