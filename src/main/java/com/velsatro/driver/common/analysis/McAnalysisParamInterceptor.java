/*
 * Puts the device token from GlobalHelper.getNetDeviceToken under key "tid" into each map passed
 * to intercept, replacing any existing tid.
 */
package com.velsatro.driver.common.analysis;

import com.telbevik.android.sdk.analysis.MCAnalysisParamInterceptor;
import com.velsatro.driver.common.sp.GlobalHelper;

import java.util.Map;

public class McAnalysisParamInterceptor implements MCAnalysisParamInterceptor {

    @Override
    public void intercept(Map<String, Object> map) {
        map.put("tid", GlobalHelper.getNetDeviceToken());
    }
}
