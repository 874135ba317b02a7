/*
 * Holds one order item's adjustment request as strings: received, returned, replenishment and
 * shipped quantities, a replenishment unit price, return and decrease reasons, the chosen packages
 * and a remark. Setters for the return, replenish and total supply quantities and for the price
 * turn null or empty input into "0", and the return-reason setter turns it into "". Every other
 * setter stores the value as given. No field has an initializer, so each one reads null until its
 * setter runs.
 */
package com.velsatro.driver.plugin.deliver.entity.request;

import android.text.TextUtils;

import java.util.List;

public class OiInfoParam {
    //oi详情id
    private String omcItemId;
    //商品实收数量(实收)
    private String adjustmentWeight;
    //退货量
    private String returnWeight;
    //退货原因*
    private String returnReason;
    //减少原因*
    private String reasonOfDecrease;
    //需要补货量
    private String replenishWeight;
    //补货后总供货量
    private String totalSupplyWeight;
    //补货未税单价
    private String supplyPrice;
    //指派出库量
    private String shipmentWeight;
    //包装信息。包装列表-选中包装信息
    private List<OiPackageInfoParam> packingList;

    //供货商留言
    private String remark;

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
        // TextUtils.isEmpty treats both null and "" as empty, so either becomes "0"; a value such
        // as "2.5" is kept unchanged.
        this.returnWeight = TextUtils.isEmpty(returnWeight) ? "0":returnWeight;
    }

    public String getShipmentWeight() {
        return shipmentWeight;
    }

    public void setShipmentWeight(String shipmentWeight) {
        this.shipmentWeight = shipmentWeight;
    }


    public String getReplenishWeight() {
        return replenishWeight;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        // Unlike the quantity setters, an empty reason becomes "" rather than "0", so
        // getReturnReason returns null only if this setter was never called.
        this.returnReason = TextUtils.isEmpty(returnReason) ? "":returnReason;
    }

    public void setReplenishWeight(String replenishWeight) {
        // Same empty-to-"0" rule, so passing null here makes getReplenishWeight return "0".
        this.replenishWeight = TextUtils.isEmpty(replenishWeight) ? "0":replenishWeight;
    }

    public String getTotalSupplyWeight() {
        return totalSupplyWeight;
    }

    public void setTotalSupplyWeight(String totalSupplyWeight) {
        this.totalSupplyWeight = TextUtils.isEmpty(totalSupplyWeight) ? "0":totalSupplyWeight;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        // The price is kept as text; null or "" is stored as "0".
        this.supplyPrice = TextUtils.isEmpty(supplyPrice) ? "0":supplyPrice;
    }

    public List<OiPackageInfoParam> getPackingList() {
        return packingList;
    }

    public void setPackingList(List<OiPackageInfoParam> packingList) {
        this.packingList = packingList;
    }

    public String getReasonOfDecrease() {
        return reasonOfDecrease;
    }

    public void setReasonOfDecrease(String reasonOfDecrease) {
        // Stored as given, including null, with no default, unlike setReturnReason.
        this.reasonOfDecrease = reasonOfDecrease;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Lists every field except remark; packingList prints through List.toString, which calls
        // each element's toString.
        return "OiInfoParam{" +
                "omcItemId='" + omcItemId + '\'' +
                ", adjustmentWeight='" + adjustmentWeight + '\'' +
                ", returnWeight='" + returnWeight + '\'' +
                ", returnReason='" + returnReason + '\'' +
                ", reasonOfDecrease='" + reasonOfDecrease + '\'' +
                ", replenishWeight='" + replenishWeight + '\'' +
                ", totalSupplyWeight='" + totalSupplyWeight + '\'' +
                ", supplyPrice='" + supplyPrice + '\'' +
                ", shipmentWeight='" + shipmentWeight + '\'' +
                ", packingList=" + packingList +
                '}';
    }
}
