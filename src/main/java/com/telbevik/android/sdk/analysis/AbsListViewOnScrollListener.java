package com.telbevik.android.sdk.analysis;

import android.view.View;
import android.widget.AbsListView;

public class AbsListViewOnScrollListener implements AbsListView.OnScrollListener, AnalysisExposureCore.ItemViewFinder {

    private final AbsListView absListView;
    private final AnalysisExposureCore analysisExposure;

    private int lastposPre = -1;
    private int firstposPre = -1;

    AbsListViewOnScrollListener(AbsListView absListView, MCAnalysisExposureListener listener) {
        this.absListView = absListView;
        this.analysisExposure = new AnalysisExposureCore(listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int lastVisiblePosition = view.getLastVisiblePosition();
        int firstPos = -1;
        int lastPos = -1;
        if (firstposPre == -1 || lastposPre == -1) {
            //初始位置
            firstPos = firstVisiblePosition;
            lastPos = lastVisiblePosition;
        } else if (firstVisiblePosition < firstposPre) {
            //向上滚动
            firstPos = firstVisiblePosition;
            lastPos = firstposPre - 1;
        } else if (lastVisiblePosition > lastposPre) {
            //向下滚动
            firstPos = lastposPre + 1;
            lastPos = lastVisiblePosition;
        }
        firstposPre = firstVisiblePosition;
        lastposPre = lastVisiblePosition;
        if (firstPos != -1 && lastPos != -1 && firstPos <= lastPos) {
            analysisExposure.startExposure(firstPos, lastPos, this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public View find(int first, int last, int position) {
        return absListView.getChildAt(position - absListView.getFirstVisiblePosition());
    }
}
