/*
 * Callback that receives either the device token or an error code and message.
 */
package com.telbevik.devicesecurity.callback;

public interface DeviceSecurityCallback {

    void onReturnDeviceToken(String token);

    void onError(int code, String msg);
}
