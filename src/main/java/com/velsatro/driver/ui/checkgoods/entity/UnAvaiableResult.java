/*
 * Describes one unavailable item by its sku and ssu ids, name, units, and required quantity and
 * weight, with plain getters and setters.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class UnAvaiableResult {
    private String skuId;
    private String ssuId;
    private String name;
    private String unit;
    /**
     * Required quantity and weight are held as Strings. Callers must parse them before comparing
     * or summing, and must handle null, since nothing here sets a default.
     */
    private String requireNum;
    private String requireWeight;
    /**
     * Sits alongside unit, so one record can carry two unit strings for callers to choose between.
     */
    private String physicalUnit;   //物理单位

    public String getRequireWeight() {
        return requireWeight;
    }

    public void setRequireWeight(String requireWeight) {
        this.requireWeight = requireWeight;
    }

    public String getRequireNum() {
        return requireNum;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSsuId() {
        return ssuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }
}
