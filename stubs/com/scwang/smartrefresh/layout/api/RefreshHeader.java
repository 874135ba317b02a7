// Stand-in for SmartRefreshLayout 1.x's RefreshHeader.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Omits the library's getView, onStartAnimator and others.
 */
public interface RefreshHeader {
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    int onFinish(RefreshLayout refreshLayout, boolean success);
}
