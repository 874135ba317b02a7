/*
 * Walks an inclusive range of positions, asks the finder for each position's view, and reports an
 * exposure for each view whose visible part is at least half its height.
 */
package com.telbevik.android.sdk.analysis;

import android.graphics.Rect;
import android.view.View;

/**
 * 曝光计算：位置区间内露出一半以上的条目回调曝光
 */
class AnalysisExposureCore {

    interface ItemViewFinder {
        View find(int first, int last, int position);
    }

    private final MCAnalysisExposureListener listener;

    AnalysisExposureCore(MCAnalysisExposureListener listener) {
        this.listener = listener;
    }

    void startExposure(int first, int last, ItemViewFinder finder) {
        if (listener == null) {
            return;
        }
        Rect rect = new Rect();
        for (int position = first; position <= last; position++) {
            View view = finder.find(first, last, position);
            // Example: a 300px-tall item with 150px on screen passes, since 150*2 >= 300; with
            // 149px visible it does not.
            if (view != null && view.getLocalVisibleRect(rect) && rect.height() * 2 >= view.getHeight()) {
                Log.d("曝光 position:" + position);
                listener.onItemExposure(MCAnalysisExposure.newExposureEventBuilder(view), position);
            }
        }
    }
}
