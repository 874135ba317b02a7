/*
 * Serializable, read-only material row from a route check response. Its code, name, box code,
 * sorted quantity and unit are all text.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;

/**
 * 线路核货-物料
 */
public class SuppliesXianResult implements Serializable {
    private String materialCode;//物料编码
    private String materialName;//物料名称
    private String materialCtnCode;//物料箱码
    private String sortedQty;//分拣数量
    private String unit;
    private int isDriverSorting;//1 司机分拣

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCtnCode() {
        return materialCtnCode;
    }

    public String getSortedQty() {
        return sortedQty;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * This is a plain int, so check for exactly 1. Other values carry no stated meaning.
     */
    public int getIsDriverSorting() {
        return isDriverSorting;
    }
}
