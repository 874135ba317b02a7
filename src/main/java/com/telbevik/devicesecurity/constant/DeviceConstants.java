/*
 * Static state for the device security code; config must be assigned before LogUtils or
 * UserAgentInterceptor read it, and VIRTUAL_PKGS is the same array object as the split-app
 * detection list.
 */
package com.telbevik.devicesecurity.constant;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;

public class DeviceConstants {

    public static DeviceSecurityConfig config;

    // 常用分身软件包名（与分身检测的名单相同）
    public static final String[] VIRTUAL_PKGS = DivideOneSelfConfig.VIRTUAL_PKGS;
}
