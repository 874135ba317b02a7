/*
 * Query parameters for reading deduction records: user number, city id, task bill number, waybill
 * number and an omc item id. All five are strings with getters and setters.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * @Description: 查询扣点记录参数
 **/
public class ReduceListParam {

    /**
     * cityId : 100000
     * taskbillNo : 39326222527115350061
     * omcItemId : 6356401
     */

    private String userNo;
    /**
     * cityId is a String here, while GetPrintInfoParam and DeliverBranchListEntity keep it as an
     * int, so convert it when copying between them.
     */
    private String cityId;
    private String taskbillNo;
    private String waybillNo;
    /**
     * No constructor sets fields, so each one stays null until its setter is called.
     */
    private String omcItemId;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }
}
