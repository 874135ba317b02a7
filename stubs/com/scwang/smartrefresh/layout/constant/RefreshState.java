// Stand-in for SmartRefreshLayout 1.x's RefreshState.
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks the library's canceled and two-level states.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, RefreshReleased, LoadReleased, Refreshing,
    Loading, RefreshFinish, LoadFinish
}
