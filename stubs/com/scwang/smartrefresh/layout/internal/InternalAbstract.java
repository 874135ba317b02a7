// Stand-in for SmartRefreshLayout 1.x's InternalAbstract: the base view of a header or footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends RelativeLayout {
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** How long (ms) the finished state stays shown. */
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 500;
    }

    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
