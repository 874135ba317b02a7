/*
 * Holds one order line's delivery data as a plain mutable bean: weights, prices and amounts are
 * kept as strings, status flags as ints, and there are lists of packing entries, labels and toast
 * texts. Nothing here parses, checks or derives a value, and every getter returns the field
 * exactly as it was last set. So the code that fills and reads an instance decides all formatting
 * and meaning. Two pairs of accessors share fields: getTotalSupply/setTotalSupply use
 * replenishmenTotal, and getSupplyPrice/setSupplyPrice use replenishmentPrice, so a write through
 * either name is seen by both. Because it implements Serializable, every field value must itself
 * be serializable for Java serialization of an instance to succeed.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.velsatro.driver.newui.delivery.entity.LabelEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a member changes that id, and data serialized before the change then fails
 * to deserialize.
 */
public class OiInfo implements Serializable {
    /**
     * These weight and amount fields are free-form strings that start as null. Any numeric
     * parsing, and handling of null or malformed text, is up to whoever reads them.
     */
    private String returnWeight;
    private String distributionWeight;
    private String replenishmentWeight;
    private String adjustmentWeight;
    /**
     * Shared with getSupplyPrice and setSupplyPrice, which read and write this same field.
     */
    private String replenishmentPrice;
    private String replenishmentAmount;
    /**
     * Backs both getReplenishmenTotal/setReplenishmenTotal and getTotalSupply/setTotalSupply.
     */
    private String replenishmenTotal;
    private String shipmentWeight;
    private String shipmentStatus;
    private String actualReceived;
    private String shipmentTime;
    /**
     * Unlike isReject and the other int flags, isStandard is held as a String, so checks on it
     * compare text rather than numbers.
     */
    private String isStandard;
    private String decriseAmout;
    private String totalAmount;
    private String skuPicUrl;
    private String adjustReasonMessage;
    private String reasonOfDecrease;
    private String returnReasonMessage;
    /**
     * Java leaves this at 0 until a setter runs, so an unfilled object reads as 0.
     */
    private int isThirdProduct;
    private String expectWeight;
    private String remark;
    private String omcItemId;//omc商品id
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so a change through either side is visible to both. It is null until set.
     */
    private List<String> toastMessages;
    /**
     * Same by-reference handling as toastMessages. It is also null when never set.
     */
    private List<LabelEntity> labels;

    /**
     * “是否支持了拒收”，1支持拒收，0不支持拒收
     */
    private int isReject;

    /**
     * “是否支持了补货”，1支持补货，0不支持补货
     */
    private int isReplenish;

    /**
     * “是否支持了变质”，1支持变质，0不支持变质
     */
    private int isReduce;

    /**
     * “是否支持了调整”，1 调整，0没有调整
     */
    private int isAdjust;

    /**
     * 1可调整，0不可调整
     */
    private int canAdjust;

    /**
     * Returns 0 if the setter was never called, since int fields start at 0. By the field's own
     * comment, 0 reads as replenishment not supported.
     */
    public int getIsReplenish() {
        return isReplenish;
    }

    public void setIsReplenish(int isReplenish) {
        this.isReplenish = isReplenish;
    }

    /**
     * As with the other int flags, an unset value comes back as 0, meaning no adjustment.
     */
    public int getIsAdjust() {
        return isAdjust;
    }

    public void setIsAdjust(int isAdjust) {
        this.isAdjust = isAdjust;
    }

    /**
     * 配送异常原因
     */
    private String returnReason;

    /**
     * Defaults to 0, read as not supported, when never set.
     */
    public int getIsReduce() {
        return isReduce;
    }

    public void setIsReduce(int isReduce) {
        this.isReduce = isReduce;
    }

    /**
     * Defaults to 0, read as rejection not supported, when never set.
     */
    public int getIsReject() {
        return isReject;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public String getDecriseAmout() {
        return decriseAmout;
    }

    public void setDecriseAmout(String decriseAmout) {
        this.decriseAmout = decriseAmout;
    }

    public int getIsThirdProduct() {
        return isThirdProduct;
    }

    public void setIsThirdProduct(int isThirdProduct) {
        this.isThirdProduct = isThirdProduct;
    }

    /**
     * Declared between accessors. Field order has no effect on access, and
     * getReturnSource/setReturnSource further down use it.
     */
    private String returnSource;

    public String getReplenishmentPrice() {
        return replenishmentPrice;
    }

    public void setReplenishmentPrice(String replenishmentPrice) {
        this.replenishmentPrice = replenishmentPrice;
    }

    public String getReplenishmentAmount() {
        return replenishmentAmount;
    }

    public void setReplenishmentAmount(String replenishmentAmount) {
        this.replenishmentAmount = replenishmentAmount;
    }

    /**
     * Returns the same field as getTotalSupply.
     */
    public String getReplenishmenTotal() {
        return replenishmenTotal;
    }

    public void setReplenishmenTotal(String replenishmenTotal) {
        this.replenishmenTotal = replenishmenTotal;
    }

    public String getSkuPicUrl() {
        return skuPicUrl;
    }

    public void setSkuPicUrl(String skuPicUrl) {
        this.skuPicUrl = skuPicUrl;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    /**
     * ciName, ciFormat and ciUnit are declared further down, next to realPrice. Java lets a method
     * use a field declared later in the class.
     */
    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiFormat(String ciFormat) {
        this.ciFormat = ciFormat;
    }

    public String getCiFormat() {
        return ciFormat;
    }

    public void setCiUnit(String ciUnit) {
        this.ciUnit = ciUnit;
    }

    public String getCiUnit() {
        return ciUnit;
    }

    public void setExpectWeight(String expectWeight) {
        this.expectWeight = expectWeight;
    }

    public String getExpectWeight() {
        return expectWeight;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setDistributionWeight(String distributionWeight) {
        this.distributionWeight = distributionWeight;
    }

    public String getDistributionWeight() {
        return distributionWeight;
    }

    public void setReturnWeight(String returnWeight) {
        this.returnWeight = returnWeight;
    }

    public String getReturnWeight() {
        return returnWeight;
    }

    public void setReplenishmentWeight(String replenishmentWeight) {
        this.replenishmentWeight = replenishmentWeight;
    }

    public String getReplenishmentWeight() {
        return replenishmentWeight;
    }

    public void setAdjustmentWeight(String adjustmentWeight) {
        this.adjustmentWeight = adjustmentWeight;
    }

    public String getAdjustmentWeight() {
        return adjustmentWeight;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * The fields from here to quickWithRemnant back accessors that are defined above them.
     */
    private String realPrice;
    private String containers;
    private String ciName;
    private String ciFormat;
    private String ciUnit;
    private int quickWithRemnant;
    /**
     * This list has no access modifier, so classes in the same package can read or replace it
     * directly and bypass the accessors.
     */
    List<OIPackingInfo> packingList;

    public List<OIPackingInfo> getPackingList() {
        return packingList;
    }

    public void setPackingList(List<OIPackingInfo> packingList) {
        this.packingList = packingList;
    }

    /**
     * Alias of getReplenishmenTotal, since both return replenishmenTotal. A value stored through
     * setReplenishmenTotal, for example "12.5", comes back here as "12.5".
     */
    public String getTotalSupply() {
        return replenishmenTotal;
    }

    /**
     * Overwrites the same field as setReplenishmenTotal, so the later call wins. For example,
     * setReplenishmenTotal("3") followed by setTotalSupply("4") makes both getters return "4".
     */
    public void setTotalSupply(String replenishmenTotal) {
        this.replenishmenTotal = replenishmenTotal;
    }

    /**
     * Alias of getReplenishmentPrice, since both return replenishmentPrice.
     */
    public String getSupplyPrice() {
        return replenishmentPrice;
    }

    /**
     * Writes replenishmentPrice, the same field setReplenishmentPrice writes. Whichever of the two
     * runs last decides what both getters return.
     */
    public void setSupplyPrice(String replenishmentPrice) {
        this.replenishmentPrice = replenishmentPrice;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getActualReceived() {
        return actualReceived;
    }

    public void setActualReceived(String actualReceived) {
        this.actualReceived = actualReceived;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getShipmentWeight() {
        return shipmentWeight;
    }

    public void setShipmentWeight(String shipmentWeight) {
        this.shipmentWeight = shipmentWeight;
    }

    /**
     * Package-private like packingList, so code in this package can reach it without the
     * accessors. It is null until assigned.
     */
    List<OIPackingInfo> innerPackingList;

    public List<OIPackingInfo> getInnerPackingList() {
        return innerPackingList;
    }

    public void setInnerPackingList(List<OIPackingInfo> innerPackingList) {
        this.innerPackingList = innerPackingList;
    }

    /**
     * Package-private and null until assigned, the same as innerPackingList.
     */
    List<OIPackingInfo> outerPackingList;

    public List<OIPackingInfo> getOuterPackingList() {
        return outerPackingList;
    }

    public void setOuterPackingList(List<OIPackingInfo> outerPackingList) {
        this.outerPackingList = outerPackingList;
    }

    public String getReasonOfDecrease() {
        return reasonOfDecrease;
    }

    public void setReasonOfDecrease(String reasonOfDecrease) {
        this.reasonOfDecrease = reasonOfDecrease;
    }

    public String getReturnReasonMessage() {
        return returnReasonMessage;
    }

    public void setReturnReasonMessage(String returnReasonMessage) {
        this.returnReasonMessage = returnReasonMessage;
    }

    public String getAdjustReasonMessage() {
        return adjustReasonMessage;
    }

    public void setAdjustReasonMessage(String adjustReasonMessage) {
        this.adjustReasonMessage = adjustReasonMessage;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getContainers() {
        return containers;
    }

    public void setContainers(String containers) {
        this.containers = containers;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads masReturnWeight, which is declared just below. It is null until setMasReturnWeight
     * runs.
     */
    public String getMasReturnWeight() {
        return masReturnWeight;
    }

    public void setMasReturnWeight(String masReturnWeight) {
        this.masReturnWeight = masReturnWeight;
    }

    private String masReturnWeight;//基准颗数(基准还货数量)

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    private String orderItemId;

    public String getReturnSource() {
        return returnSource;
    }

    public void setReturnSource(String returnSource) {
        this.returnSource = returnSource;
    }

    /**
     * Java starts this at 0, and nothing here limits it to any range of values.
     */
    public int getQuickWithRemnant() {
        return quickWithRemnant;
    }

    public void setQuickWithRemnant(int quickWithRemnant) {
        this.quickWithRemnant = quickWithRemnant;
    }

    public String getShipmentTime() {
        return shipmentTime;
    }

    public void setShipmentTime(String shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    public int getCanAdjust() {
        return canAdjust;
    }

    public void setCanAdjust(int canAdjust) {
        this.canAdjust = canAdjust;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must check for null
     * before iterating.
     */
    public List<String> getToastMessages() {
        return toastMessages;
    }

    public void setToastMessages(List<String> toastMessages) {
        this.toastMessages = toastMessages;
    }

    public List<LabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelEntity> labels) {
        this.labels = labels;
    }

    private int isShowReceiveAll;//是否展示一键收货按钮

    public int getIsShowReceiveAll() {
        return isShowReceiveAll;
    }

    public void setIsShowReceiveAll(int isShowReceiveAll) {
        this.isShowReceiveAll = isShowReceiveAll;
    }

    /**
     * Like the other int flags this starts at 0, and the setter accepts any int value.
     */
    private int needManualConfirm;

    public int getNeedManualConfirm() {
        return needManualConfirm;
    }

    public void setNeedManualConfirm(int needManualConfirm) {
        this.needManualConfirm = needManualConfirm;
    }
}
