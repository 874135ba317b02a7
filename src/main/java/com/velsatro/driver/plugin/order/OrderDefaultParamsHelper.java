/*
 * Builds the common request fields for order calls from the stored user and global settings.
 */
package com.velsatro.driver.plugin.order;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;

import java.util.HashMap;
import java.util.UUID;

public class OrderDefaultParamsHelper {

    private static String getDeviceUUID(){
        // Each call generates a new random UUID string, so the value differs from call to call.
        String uuid = UUID.randomUUID().toString();
        return  uuid;
    }

    /**
     * 获取默认参数
     */
    public static HashMap<String, Object> getDefaultParams(){
        // A new map on each call, with values read at call time, so a caller may add or change
        // fields without affecting other callers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        params.put("userNo", UserHelper.getUserNo());
        params.put("userName", UserHelper.getUserName());
        params.put("userId", UserHelper.getUserId());
        params.put("cityId", UserHelper.getCityId());
        params.put("clientId", GlobalHelper.getClientId());
        params.put("deviceCode",UserHelper.getDeviceID());
        return params;
    }

}
