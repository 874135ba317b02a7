package com.velsatro.driver.newui.pickup.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 改期/终止取件结果
 */
public class PickupChangeResp implements BaseEntity {
    private String msg;//提示信息

    public String getMsg() {
        return msg;
    }
}
