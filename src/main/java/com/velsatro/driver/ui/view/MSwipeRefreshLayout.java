/*
 * Adds the setRefreshing and isRefreshing pair used with SwipeRefreshLayout on top of
 * SmartRefreshLayout. They map to its animation-only auto refresh, to finishRefresh and to its
 * refresh state.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 下拉刷新布局, 兼容 SwipeRefreshLayout 的 setRefreshing/isRefreshing 用法
 */
public class MSwipeRefreshLayout extends SmartRefreshLayout {

    public MSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true: 只显示刷新动画(不回调监听), false: 结束刷新
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            autoRefreshAnimationOnly();
        } else {
            finishRefresh();
        }
    }

    public boolean isRefreshing() {
        // Only the Refreshing state counts; pulling, releasing and finishing states all report
        // false.
        return getState() == RefreshState.Refreshing;
    }
}
