/*
 * Holds the result of one scan: a pack code, an item name, a received weight and its unit, all
 * strings with plain accessors.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class ScanDeliveryResp implements BaseEntity {
    private String packCode;
    private String unit;

    private String oiName;
    /**
     * Weight stays a string paired with unit, so any arithmetic needs parsing, with the unit read
     * alongside it.
     */
    private String receiveWeight;

    public String getOiName() {
        return oiName;
    }

    public void setOiName(String oiName) {
        this.oiName = oiName;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public String getReceiveWeight() {
        return receiveWeight;
    }

    public void setReceiveWeight(String receiveWeight) {
        this.receiveWeight = receiveWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
