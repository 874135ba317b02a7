/*
 * Carries one deduction operation to submit: task bill, name, waybill, omc item id, amount, reason
 * code, remark, images, user number and city id, all strings. The eight-argument constructor fills
 * every field except userNo and cityId, which must be set through their setters. The empty
 * constructor leaves all ten fields null.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * @Description: //扣点操作
 **/
public class ReduceOkParam {

    /**
     * taskbillNo : C201811162057435807
     * name : sdfd
     * waybillNo : 129292834109454855
     * omcItemId : 4786111
     * reduceMoney : 12
     * reduceReason : REDUCE_REASON_MONITORING
     * reduceRemark : sdfsdfsdf
     * cityId : 100000
     */
    private String taskbillNo;
    private String name;
    private String waybillNo;
    private String omcItemId;
    /**
     * The amount travels as text, for example "12" in the sample; no sign, range or number check
     * is done here.
     */
    private String reduceMoney;
    /**
     * Holds a reason code such as REDUCE_REASON_MONITORING from the sample, not display text.
     */
    private String reduceReason;
    private String reduceRemark;
    /**
     * All images travel in this one string; this class defines no separator and does not check the
     * format.
     */
    private String images;
    private String userNo;
    private String cityId;

    public ReduceOkParam() {

    }

    /**
     * The parameter order differs from the field order: name comes first, before taskbillNo.
     * Because every parameter is a String, passing them in field order compiles but puts the task
     * bill number into name.
     */
    public ReduceOkParam(String name, String taskbillNo, String waybillNo, String omcItemId, String reduceMoney, String reduceReason, String reduceRemark, String images) {
        this.name = name;
        this.taskbillNo = taskbillNo;
        this.waybillNo = waybillNo;
        this.omcItemId = omcItemId;
        this.reduceMoney = reduceMoney;
        this.reduceReason = reduceReason;
        this.reduceRemark = reduceRemark;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public String getReduceRemark() {
        return reduceRemark;
    }

    public void setReduceRemark(String reduceRemark) {
        this.reduceRemark = reduceRemark;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
