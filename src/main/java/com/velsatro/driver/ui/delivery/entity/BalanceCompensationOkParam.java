/*
 * Plain bean that carries a user number, city id, phone and name, the task bill and waybill
 * numbers, and a compensation's amount, reason, remark and images.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * Unlike the entity beans around it, it does not implement Serializable, so it cannot be put in an
 * Intent or Bundle as a Serializable extra.
 */
public class BalanceCompensationOkParam {

    private String userNo;
    private String cityId;
    private String phone;
    private String name;
    private String taskbillNo;
    private String waybillNo;
    private String compensateMoney;
    private String compensateReason;
    private String compensateRemark;
    private String images;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * cityId is a String here, whereas AlipayStatusParams keeps its city id as an int.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCompensateMoney() {
        return compensateMoney;
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getCompensateReason() {
        return compensateReason;
    }

    /**
     * compensateReason is a single String, unlike the reason list held in BalanceCompensationInfo.
     */
    public void setCompensateReason(String compensateReason) {
        this.compensateReason = compensateReason;
    }

    public String getCompensateRemark() {
        return compensateRemark;
    }

    public void setCompensateRemark(String compensateRemark) {
        this.compensateRemark = compensateRemark;
    }

    public String getImages() {
        return images;
    }

    /**
     * images is a single String, so more than one image has to be joined into one text value.
     */
    public void setImages(String images) {
        this.images = images;
    }
}
