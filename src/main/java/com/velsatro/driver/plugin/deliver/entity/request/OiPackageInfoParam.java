/*
 * Describes one selected package for an order item: its id, its type and a count kept as a string.
 * The count becomes "0" when null or empty, both in the three-argument constructor and in its
 * setter. The no-argument constructor leaves all three fields null until they are set.
 */
package com.velsatro.driver.plugin.deliver.entity.request;

import android.text.TextUtils;

public class OiPackageInfoParam {
    //包装信息id-选中
    private String packageId;
    //指定包装数量-选中
    private String adjustmentAmount;
    //包装类型
    private String packingType;

    public OiPackageInfoParam(){}

    public OiPackageInfoParam(String packageId,String adjustmentAmount,String packingType){
        this.packageId = packageId;
        // Uses the same empty-to-"0" rule as setAdjustmentAmount, so both ways of creating the
        // object agree.
        this.adjustmentAmount = TextUtils.isEmpty(adjustmentAmount) ? "0":adjustmentAmount;
        this.packingType = packingType;
    }

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = TextUtils.isEmpty(adjustmentAmount) ? "0":adjustmentAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }
}
