/*
 * Holds the cached device token and alias; the fields are filled by Gson, and only tokenGetTime
 * has a setter, so SaveDataUtils can stamp it in epoch milliseconds.
 */
package com.telbevik.devicesecurity.bean;

/**
 * 设备 token（本地缓存，tokenGetTime 为获取时间）
 */
public class DeviceTokenBean {

    private String deviceToken;
    private String deviceAlias;
    private long tokenGetTime;

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public long getTokenGetTime() {
        return tokenGetTime;
    }

    public void setTokenGetTime(long tokenGetTime) {
        this.tokenGetTime = tokenGetTime;
    }
}
