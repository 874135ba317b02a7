/*
 * Hook that receives a view event's page together with its builder.
 */
package com.telbevik.android.sdk.analysis;

/**
 * 全局视图事件拦截
 */
public interface MCAnalysisViewEventGlobalInterceptor {
    void intercept(MCAnalysisEventPage page, MCAnalysisViewEventBuilder builder);
}
