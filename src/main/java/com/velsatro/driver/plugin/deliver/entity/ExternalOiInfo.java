/*
 * Holds one goods line of an external order detail: item name, weight, piece count and a unit
 * code, all as strings that are set and read unchanged, with no parsing or checks.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * Serializable, so it can travel inside the oiList of ExternalWaybillDetailEntity.
 */
public class ExternalOiInfo implements Serializable {

    /*
       商品信息名称
     */
    private String ciName;

    /*
       商品重量
     */
    private String distributionWeight;

    /*
       商品件数
     */
    private String distributionNum;

    /*
       1:斤  2:件
     */
    private String unit;


    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getDistributionWeight() {
        return distributionWeight;
    }

    public void setDistributionWeight(String distributionWeight) {
        this.distributionWeight = distributionWeight;
    }

    public String getDistributionNum() {
        return distributionNum;
    }

    public void setDistributionNum(String distributionNum) {
        this.distributionNum = distributionNum;
    }

    /**
     * Unit code as a string, 1 or 2 per the field comment; weight and count are not converted
     * according to it here.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
