/*
 * Plain record of an unavailable item with sku and ssu ids, name, unit and required quantity. It
 * is a narrower form of UnAvaiableResult, without weight or physical unit.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class XianUnAvaiableResult {
    private String skuId;
    private String ssuId;
    private String name;
    private String unit;
    /**
     * Held as a String and null until set, so callers parse it before doing arithmetic.
     */
    private String requireNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
