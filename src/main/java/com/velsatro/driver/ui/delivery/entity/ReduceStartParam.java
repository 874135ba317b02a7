/*
 * Request bean whose eight-argument constructor fills the bill numbers, item id, weights and
 * supply price in one step, while name, userNo and cityId stay null until their own setters run.
 * Every value, including weights and price, is a String, so no validation or arithmetic happens
 * here.
 */
package com.velsatro.driver.ui.delivery.entity;

public class ReduceStartParam {

    /**
     * These three are left out of the full constructor, so they remain null unless set separately.
     */
    private String name;
    private String userNo;
    private String cityId;
    private String taskbillNo;
    private String waybillNo;
    private String omcItemId;
    private String adjustmentWeight;
    private String returnWeight;
    private String replenishWeight;
    private String supplyPrice;
    private String totalSupplyWeight;

    /**
     * Leaves every field null, for callers that fill the bean through setters alone.
     */
    public ReduceStartParam() {
    }

    /**
     * All eight parameters are Strings, so argument order is not checked by the compiler:
     * swapping, say, returnWeight and replenishWeight compiles without error but stores each value
     * in the other field.
     */
    public ReduceStartParam(String taskbillNo, String waybillNo, String omcItemId, String adjustmentWeight, String returnWeight, String replenishWeight, String supplyPrice, String totalSupplyWeight) {
        this.taskbillNo = taskbillNo;
        this.waybillNo = waybillNo;
        this.omcItemId = omcItemId;
        this.adjustmentWeight = adjustmentWeight;
        this.returnWeight = returnWeight;
        this.replenishWeight = replenishWeight;
        this.supplyPrice = supplyPrice;
        this.totalSupplyWeight = totalSupplyWeight;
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

    public String getAdjustmentWeight() {
        return adjustmentWeight;
    }

    public void setAdjustmentWeight(String adjustmentWeight) {
        this.adjustmentWeight = adjustmentWeight;
    }

    public String getReturnWeight() {
        return returnWeight;
    }

    public void setReturnWeight(String returnWeight) {
        this.returnWeight = returnWeight;
    }

    public String getReplenishWeight() {
        return replenishWeight;
    }

    public void setReplenishWeight(String replenishWeight) {
        this.replenishWeight = replenishWeight;
    }

    public String getTotalSupplyWeight() {
        return totalSupplyWeight;
    }

    public void setTotalSupplyWeight(String totalSupplyWeight) {
        this.totalSupplyWeight = totalSupplyWeight;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }
}
