/*
 * Carries the inputs of one adjustment against a task bill and waybill. These are an adjusted
 * weight, item-level decrease and return details, and packing details, given both as a nested
 * AdjustPackParams and as flat packingId, packingType and packingReturnNum strings. All fields
 * except the two int flags and the nested packingList are Strings. So no parsing or range check
 * happens here, and a malformed number passes through unchanged.
 */
package com.velsatro.driver.newui.delivery.entity;

/**
 * Plain mutable holder with only the default constructor, so every field starts as null or 0 until
 * its setter runs.
 */
public class AdjustParams {
    private String taskbillNo;
    private String waybillNo;
    private String userNo;
    /**
     * Weights are stored as text exactly as given, and any unit or decimal format is left to the
     * caller.
     */
    private String adjustmentWeight;

    private String omcItemId;
    private String reasonOfDecrease;
    private String returnReason;
    private String returnWeight;
    private String remark;

    /**
     * Nested packing holder kept beside the flat packing fields below. Nothing in this class keeps
     * the two in step, so filling one does not fill the other.
     */
    private AdjustPackParams packingList;

    private String packingId;
    private String packingType;
    private String packingReturnNum;
    /**
     * Both int flags default to 0 when never set, so an object built without calling their setters
     * reports 0 for each.
     */
    private int needManualConfirm;//商家是否人工确认既退运费又退商品
    private int packingCanAloneReturn;//包材是否支持单独退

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

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAdjustmentWeight() {
        return adjustmentWeight;
    }

    public void setAdjustmentWeight(String adjustmentWeight) {
        this.adjustmentWeight = adjustmentWeight;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    public String getReasonOfDecrease() {
        return reasonOfDecrease;
    }

    public void setReasonOfDecrease(String reasonOfDecrease) {
        this.reasonOfDecrease = reasonOfDecrease;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnWeight() {
        return returnWeight;
    }

    public void setReturnWeight(String returnWeight) {
        this.returnWeight = returnWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AdjustPackParams getPackingList() {
        return packingList;
    }

    public void setPackingList(AdjustPackParams packingList) {
        this.packingList = packingList;
    }

    public String getPackingId() {
        return packingId;
    }

    public void setPackingId(String packingId) {
        this.packingId = packingId;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getPackingReturnNum() {
        return packingReturnNum;
    }

    public void setPackingReturnNum(String packingReturnNum) {
        this.packingReturnNum = packingReturnNum;
    }

    public int getNeedManualConfirm() {
        return needManualConfirm;
    }

    public void setNeedManualConfirm(int needManualConfirm) {
        this.needManualConfirm = needManualConfirm;
    }

    public int getPackingCanAloneReturn() {
        return packingCanAloneReturn;
    }

    public void setPackingCanAloneReturn(int packingCanAloneReturn) {
        this.packingCanAloneReturn = packingCanAloneReturn;
    }
}
