/*
 * Collects event params in insertion order; a repeated key replaces its earlier value.
 */
package com.telbevik.android.sdk.analysis;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 事件的自定义参数
 */
public class MCAnalysisParamBuilder {

    final Map<String, Object> params = new LinkedHashMap<>();

    public MCAnalysisParamBuilder param(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
