/*
 * Reminder shown to the user, with its text and a content string used as the click target.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 提醒信息
 */
public class WarnInfoEntity implements BaseEntity {

    private String name;//提醒内容
    private String actionContent;//点击跳转

    public String getName() {
        return name;
    }

    public String getActionContent() {
        return actionContent;
    }
}
