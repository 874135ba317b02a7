/*
 * Track-upload request. City, client id and the list of point strings are fixed at construction,
 * and device is optional. The list is stored by reference, not copied.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.util.List;

/**
 * 司机轨迹上传参数
 */
public class DriverGpstrackParam {
    private int cityId;
    private String clientId;
    private List<String> lnglats;//点位串，见 LocationBean.toString()
    private String device;//设备型号

    public DriverGpstrackParam(int cityId, String clientId, List<String> lnglats) {
        this.cityId = cityId;
        this.clientId = clientId;
        this.lnglats = lnglats;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
