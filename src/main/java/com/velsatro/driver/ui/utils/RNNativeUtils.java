/*
 * Collects device details and the current user's details into React Native WritableMaps and posts
 * each through ReactPostMsg under its own name, RNDeviceInfo or RNUserInfo. Each call builds a
 * fresh map from the values at that moment, so it has to be called again after those values change
 * for the JS side to see them.
 */
package com.velsatro.driver.ui.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.react.util.ReactPostMsg;

/**
 * 把设备信息、用户信息发给 RN
 */
public class RNNativeUtils {

    public static void setRNDeviceInfo() {
        WritableMap map = Arguments.createMap();
        map.putString("brand", PhoneUtil.getBrand());
        map.putString("model", PhoneUtil.getModel());
        map.putString("systemVersion", PhoneUtil.getSystemVersion());
        // Read through App.INSTANCE, so the application object must already exist.
        map.putString("appVersion", AppUtils.getAppInfo(App.INSTANCE).getVersionName());
        map.putString("deviceId", PhoneUtil.getDeviceId(App.INSTANCE));
        ReactPostMsg.sendMsg("RNDeviceInfo", map);
    }

    public static void setRNUserInfo() {
        WritableMap map = Arguments.createMap();
        map.putString("clientId", GlobalHelper.getClientId());
        map.putString("userNo", UserHelper.getUserNo());
        map.putString("userId", UserHelper.getUserId());
        map.putString("userName", UserHelper.getUserName());
        map.putString("phone", UserHelper.getPhone());
        // cityId goes over as an int, unlike the other user fields, which are strings.
        map.putInt("cityId", UserHelper.getCityId());
        // The auth token travels in the same message as the profile fields.
        map.putString("authToken", UserHelper.getAuthToken());
        ReactPostMsg.sendMsg("RNUserInfo", map);
    }
}
