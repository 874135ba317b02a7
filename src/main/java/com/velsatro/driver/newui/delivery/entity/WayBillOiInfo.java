/*
 * Holds one order line of a waybill as plain fields: product identity, prices and amounts, the run
 * of quantities from estimate through shipment, refusal, adjustment and replenishment,
 * stock-return figures, and shipment time and status. Every value, whether a number, a flag or a
 * time, is kept as a String, so callers parse and format it themselves, and an unset value stays
 * null rather than zero. Three lists hold OIPackingInfo items. The class has no logic: each getter
 * returns one field and each setter stores one field exactly as given, with no validation or
 * conversion.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and copies serialized before the change will not
 * deserialize. Serializing an instance also needs every OIPackingInfo held in the lists to be
 * Serializable.
 */
public class WayBillOiInfo implements Serializable {

    private String orderItemId;     //调整主键

    private String containers;          //容器

    private String ciName;              //商品名称

    private String ciFormat;            //规格

    private String ciUnit;              //单位

    /**
     * Prices and amounts are text, so no rounding or arithmetic happens here; a value such as
     * "12.50" comes back exactly as it was set.
     */
    private String realPrice;           //成交价

    private String replenishmentPrice;  //补货价

    private String totalAmount;         //金额

    private String replenishmentAmount; //补货金额

    private String returnReason;        //商户拒收原因

    private String returnSource;        //退货商品来源

    private String decriseAmout;        //核减金额

    private String reasonOfDecrease;    //核减原因

    /**
     * Held as text rather than a boolean, and the class defines no accepted values, so callers
     * must compare the string themselves.
     */
    private String isStandard;          //是否标品

    private String expectWeight;        //预估量

    private String distributionWeight;  //调配量

    private String shipmentWeight;      //发运量

    private String returnWeight;        //商户拒收量

    private String adjustmentWeight;    //实收量

    private String replenishmentWeight; //补货量

    private String replenishmenTotal;   //合计补货量

    private String masReturnWeight;     //库存退货量

    private String omcItemId;           //库存主键

    /**
     * No time type or format is enforced; whatever string is set is returned unchanged.
     */
    private String shipmentTime;        //发运时间

    /**
     * A String rather than a boolean, so null, empty text and any status text are all distinct
     * values.
     */
    private String shipmentStatus;      //是否发运

    private String actualReceived;

    /**
     * Package-private, so classes in this package can read and replace the list directly; it stays
     * null until something assigns it.
     */
    List<OIPackingInfo> packingList;

    /**
     * Same package-private access as packingList and a separate list from it; assigning one of the
     * three packing lists leaves the other two untouched.
     */
    List<OIPackingInfo> innerPackingList;

    List<OIPackingInfo> outerPackingList;

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * Stored as is: nothing here ties the received quantity to shipmentWeight, returnWeight or any
     * other field, so callers keep those consistent.
     */
    public String getAdjustmentWeight() {
        return adjustmentWeight;
    }

    public void setAdjustmentWeight(String adjustmentWeight) {
        this.adjustmentWeight = adjustmentWeight;
    }

    public String getCiFormat() {
        return ciFormat;
    }

    public void setCiFormat(String ciFormat) {
        this.ciFormat = ciFormat;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiUnit() {
        return ciUnit;
    }

    public void setCiUnit(String ciUnit) {
        this.ciUnit = ciUnit;
    }

    public String getContainers() {
        return containers;
    }

    public void setContainers(String containers) {
        this.containers = containers;
    }

    public String getDecriseAmout() {
        return decriseAmout;
    }

    public void setDecriseAmout(String decriseAmout) {
        this.decriseAmout = decriseAmout;
    }

    public String getDistributionWeight() {
        return distributionWeight;
    }

    public void setDistributionWeight(String distributionWeight) {
        this.distributionWeight = distributionWeight;
    }

    public String getExpectWeight() {
        return expectWeight;
    }

    public void setExpectWeight(String expectWeight) {
        this.expectWeight = expectWeight;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getMasReturnWeight() {
        return masReturnWeight;
    }

    public void setMasReturnWeight(String masReturnWeight) {
        this.masReturnWeight = masReturnWeight;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getReasonOfDecrease() {
        return reasonOfDecrease;
    }

    public void setReasonOfDecrease(String reasonOfDecrease) {
        this.reasonOfDecrease = reasonOfDecrease;
    }

    public String getReplenishmenTotal() {
        return replenishmenTotal;
    }

    public void setReplenishmenTotal(String replenishmenTotal) {
        this.replenishmenTotal = replenishmenTotal;
    }

    /**
     * Not derived from replenishmentPrice and replenishmentWeight; each setter changes only its
     * own field, so the three can disagree unless the caller updates all of them.
     */
    public String getReplenishmentAmount() {
        return replenishmentAmount;
    }

    public void setReplenishmentAmount(String replenishmentAmount) {
        this.replenishmentAmount = replenishmentAmount;
    }

    public String getReplenishmentPrice() {
        return replenishmentPrice;
    }

    public void setReplenishmentPrice(String replenishmentPrice) {
        this.replenishmentPrice = replenishmentPrice;
    }

    public String getReplenishmentWeight() {
        return replenishmentWeight;
    }

    public void setReplenishmentWeight(String replenishmentWeight) {
        this.replenishmentWeight = replenishmentWeight;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnSource() {
        return returnSource;
    }

    public void setReturnSource(String returnSource) {
        this.returnSource = returnSource;
    }

    public String getReturnWeight() {
        return returnWeight;
    }

    public void setReturnWeight(String returnWeight) {
        this.returnWeight = returnWeight;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getShipmentTime() {
        return shipmentTime;
    }

    public void setShipmentTime(String shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    public String getShipmentWeight() {
        return shipmentWeight;
    }

    public void setShipmentWeight(String shipmentWeight) {
        this.shipmentWeight = shipmentWeight;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
