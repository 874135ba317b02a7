/*
 * Receives each event's param map, which it may change, before the event is queued.
 */
package com.telbevik.android.sdk.analysis;

import java.util.Map;

/**
 * 给每个事件的参数补充公共参数
 */
public interface MCAnalysisParamInterceptor {
    void intercept(Map<String, Object> params);
}
