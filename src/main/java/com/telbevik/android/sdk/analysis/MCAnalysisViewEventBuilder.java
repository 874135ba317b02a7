/*
 * Wraps a view for click or exposure events; getTag reads the view's tag at call time and returns
 * null when the wrapped view is null.
 */
package com.telbevik.android.sdk.analysis;

import android.view.View;

/**
 * 绑定在 View 上的事件（点击、曝光），tag 取 View 的 tag
 */
public class MCAnalysisViewEventBuilder {

    private final View view;
    private int type;

    public MCAnalysisViewEventBuilder(View view) {
        this.view = view;
    }

    public MCAnalysisViewEventBuilder type(int type) {
        this.type = type;
        return this;
    }

    public Object getTag() {
        return view == null ? null : view.getTag();
    }
}
