/*
 * Result of confirming a pickup, where a code of 0 means success per the field note and msg holds
 * the message.
 */
package com.velsatro.driver.newui.pickup.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 确认取件结果
 */
public class AffirmPickUpResp implements BaseEntity {
    private int code;//0 成功
    private String msg;//提示信息

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
