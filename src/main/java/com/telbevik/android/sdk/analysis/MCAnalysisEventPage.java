/*
 * Holds a page id that view event interceptors receive.
 */
package com.telbevik.android.sdk.analysis;

/**
 * 视图事件所在的页面
 */
public class MCAnalysisEventPage {
    public int pageId;
}
