package com.velsatro.driver.newui.pickup.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 改期/终止取件原因
 */
public class PickupChangeReasonEntity implements BaseEntity {
    private String code;//原因编码
    private String value;//原因

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
