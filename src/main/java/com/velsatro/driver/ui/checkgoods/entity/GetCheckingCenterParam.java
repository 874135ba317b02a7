/*
 * Request for the driver's check task list. Phone, city and user number are fixed at construction,
 * and version stays null unless it is set.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 司机核货任务列表参数
 */
public class GetCheckingCenterParam {
    private String phone;
    private int cityId;
    private String userNo;
    private String version;

    public GetCheckingCenterParam(String phone, int cityId, String userNo) {
        this.phone = phone;
        this.cityId = cityId;
        this.userNo = userNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
