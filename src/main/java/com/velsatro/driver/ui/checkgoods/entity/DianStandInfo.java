/*
 * Standard item awaiting check, filled from a response. Status is the only field with a setter, so
 * it is the only one changed after loading.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 核货-标品
 */
public class DianStandInfo {
    private String skuId;
    private String name;
    private String barcode;//条码
    private String sortedNum;//分拣数量
    private String unit;
    private String status;//0 未核 1 已核

    public String getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is a String, so compare it with equals against the text codes, not with ==.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
