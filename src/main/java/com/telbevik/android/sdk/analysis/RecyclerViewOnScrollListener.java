/*
 * Each time a RecyclerView settles into the idle state, computes which adapter positions became
 * visible since the previous idle state and hands that range to AnalysisExposureCore. It also acts
 * as the finder that maps positions to item views. The previous range is kept in firstposPre and
 * lastposPre; resetAnalysisPos clears it, so the next idle state reports the whole visible range
 * again.
 */
package com.telbevik.android.sdk.analysis;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener implements AnalysisExposureCore.ItemViewFinder {

    private final RecyclerView recyclerView;
    private final AnalysisExposureCore analysisExposure;

    /**
     * A value of -1 in either field means no previous range is known.
     */
    private int lastposPre = -1;
    private int firstposPre = -1;

    RecyclerViewOnScrollListener(RecyclerView recyclerView, MCAnalysisExposureListener listener) {
        this.recyclerView = recyclerView;
        this.analysisExposure = new AnalysisExposureCore(listener);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int[] ints = getRecyclerViewVisiblePositions(recyclerView);
            int firstVisiblePosition = ints[0];
            int lastVisiblePosition = ints[1];

            // Example: previous 0..5 and now 3..9 gives 6..9 when scrolling down; previous 10..15
            // and now 7..12 gives 7..9 when scrolling up. If the new range lies within the
            // previous one, no branch matches and nothing is reported.
            int firstPos = -1;
            int lastPos = -1;

            //初始位置
            if (firstposPre == -1 || lastposPre == -1) {
                firstPos = firstVisiblePosition;
                lastPos = lastVisiblePosition;
            } else if (firstVisiblePosition < firstposPre) {
                //向上滚动
                firstPos = firstVisiblePosition;
                lastPos = firstposPre - 1;
            } else if (lastVisiblePosition > lastposPre) {
                //向下滚动
                //必须从之前最后的 + 1开始
                firstPos = lastposPre + 1;
                lastPos = lastVisiblePosition;
            }

            // These are stored even when nothing is reported. An empty list stores -1, so the next
            // idle state is treated as a first one.
            firstposPre = firstVisiblePosition;
            lastposPre = lastVisiblePosition;

            // Skips -1 positions, which come from an empty list or an unsupported layout manager.
            if (firstPos != -1 && lastPos != -1 && firstPos <= lastPos) {
                analysisExposure.startExposure(firstPos, lastPos, this);
            }
        }

    }

    /**
     * Returns {first, last}. Both are -1 when nothing is visible, or when the layout manager is
     * neither a LinearLayoutManager (including subclasses such as GridLayoutManager) nor a
     * StaggeredGridLayoutManager. For staggered grids, first is the smallest non-negative first
     * position across spans and last is the largest last position across spans.
     */
    private static int[] getRecyclerViewVisiblePositions(RecyclerView recyclerView) {
        int firstVisiblePosition = -1, lastVisiblePosition = -1;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition >= 0) {
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] ints = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            if (ints != null) {
                for (int pos : ints) {
                    if (pos >= 0 && (firstVisiblePosition < 0 || pos < firstVisiblePosition)) {
                        firstVisiblePosition = pos;
                    }
                }
            }
            if (firstVisiblePosition >= 0) {
                int[] ints1 = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                if (ints1 != null) {
                    for (int pos : ints1) {
                        lastVisiblePosition = Math.max(lastVisiblePosition, pos);
                    }
                }
            }
        }
        return new int[]{firstVisiblePosition, lastVisiblePosition};
    }


    /**
     * Returns null when no view holder is currently bound at position; first and last are ignored.
     */
    @Override
    public View find(int first, int last, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.itemView;
    }

    /**
     * 重置曝光位置
     */
    public void resetAnalysisPos() {
        // After a reset, the next idle state reports the full visible range again, including items
        // that were already reported.
        lastposPre = -1;
        firstposPre = -1;
    }
}
