/*
 * Fans each list scroll callback out to two listeners, the list's own listener first and then the
 * exposure listener, so adding exposure tracking keeps the existing scroll handling.
 */
package com.telbevik.android.sdk.analysis;

import android.widget.AbsListView;

/**
 * 列表原有的滚动监听与曝光监听都收到回调
 */
public class AbsListViewOnScrollListenerWrapper implements AbsListView.OnScrollListener {

    private final AbsListView.OnScrollListener origin;
    private final AbsListViewOnScrollListener exposure;

    /**
     * Both listeners are called on every callback with no null check, so both must be non-null.
     */
    AbsListViewOnScrollListenerWrapper(AbsListView.OnScrollListener origin, AbsListViewOnScrollListener exposure) {
        this.origin = origin;
        this.exposure = exposure;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        origin.onScrollStateChanged(view, scrollState);
        exposure.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        origin.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        exposure.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
