/*
 * Holds one goods line's identifiers, display text, sorted quantity and three integer settings,
 * with no logic beyond getters and setters.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class StandXianResult {
    /**
     * An int rather than a boolean, so callers compare numbers; it and isDriverSorting default to
     * 0 when never set.
     */
    private int isSupportDriverDiff;
    private String barCode;
    private int isDriverSorting;
    /**
     * Kept as text, so any arithmetic needs the caller to parse it, and to check for null first
     * since it starts null.
     */
    private String sortedNum;
    private String name;
    private String skuId;
    private String unit;
    private String class1Id;

    /**
     * An integer code read by callers; this class does not restrict its range, and it defaults to
     * 0.
     */
    private int packagingDisplayType;


    public int getIsSupportDriverDiff() {
        return isSupportDriverDiff;
    }

    public void setIsSupportDriverDiff(int isSupportDriverDiff) {
        this.isSupportDriverDiff = isSupportDriverDiff;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getIsDriverSorting() {
        return isDriverSorting;
    }

    public void setIsDriverSorting(int isDriverSorting) {
        this.isDriverSorting = isDriverSorting;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public void setSortedNum(String sortedNum) {
        this.sortedNum = sortedNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getClass1Id() {
        return class1Id;
    }

    public void setClass1Id(String class1Id) {
        this.class1Id = class1Id;
    }

    public int getPackagingDisplayType() {
        return packagingDisplayType;
    }

    public void setPackagingDisplayType(int packagingDisplayType) {
        this.packagingDisplayType = packagingDisplayType;
    }
}
