package com.telbevik.loginlibrary.ifc;

/**
 * 登录 SDK 限流检查结果
 */
public interface CheckPassportSDKAccessCallback {
    void onPermit();

    void onDeny();
}
