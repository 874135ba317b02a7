/*
 * Request for location-collection interval and geofence settings. City is required at
 * construction, while device and version are optional strings.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 定位采集间隔与电子围栏配置参数
 */
public class CollecTimeAndGeofenceConfigParam {
    private int cityId;
    private String device;//设备型号
    private String version;//版本

    public CollecTimeAndGeofenceConfigParam(int cityId) {
        this.cityId = cityId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
