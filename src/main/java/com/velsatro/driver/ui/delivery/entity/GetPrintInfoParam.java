/*
 * Request parameters for fetching print information for one waybill: the waybill number, a user
 * number and an int city id. It can be built in one step with the three-argument constructor, or
 * left empty and filled through setters. Unlike GetReceiptInfosByRouteParam, it does not extend
 * BaseParam.
 */
package com.velsatro.driver.ui.delivery.entity;

public class GetPrintInfoParam {

    /**
     * waybillNo : 39326222527115350061
     * cityId : 1000001
     */

    private String waybillNo;
    private String userNo;
    private int cityId;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public GetPrintInfoParam(String waybillNo, String userNo, int cityId) {
        this.waybillNo = waybillNo;
        this.userNo = userNo;
        this.cityId = cityId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public GetPrintInfoParam() {
    }
}
