/*
 * Callback that receives an event builder and adapter position for each exposed item.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisExposureListener {
    void onItemExposure(MCAnalysisViewEventBuilder builder, int position);
}
