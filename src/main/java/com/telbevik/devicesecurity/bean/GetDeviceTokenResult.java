/*
 * Response of the device token request: a success flag and the token bean.
 */
package com.telbevik.devicesecurity.bean;

public class GetDeviceTokenResult {

    private boolean success;
    private DeviceTokenBean data;

    public boolean isSuccess() {
        return success;
    }

    public DeviceTokenBean getData() {
        return data;
    }
}
