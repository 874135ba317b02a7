/*
 * Write-only request body for a driver's scan pickup: identity fields plus the raw scanned text.
 * No getters exist, so only serialization reads them.
 */
package com.velsatro.driver.ui.pickup.entity;

/**
 * 司机扫码取件参数
 */
public class PickUpDriverScanParam {

    private String userNo;
    private String cityId;
    private String clientId;
    private String roIdStr;//扫码内容

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setRoIdStr(String roIdStr) {
        this.roIdStr = roIdStr;
    }
}
