/*
 * Action button description with a name, a type, and a click action given as an action type plus
 * content.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 操作按钮
 */
public class HandlerButton implements BaseEntity {
    //按钮名称
    private String name;
    //按钮类型 disabled:不可点击
    private String buttonType;
    //点击事件类型
    private String actionType;
    //点击事件内容
    private String actionContent;

    public String getName() {
        return name;
    }

    /**
     * Per its field note, the value disabled marks a button that cannot be tapped.
     */
    public String getButtonType() {
        return buttonType;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionContent() {
        return actionContent;
    }
}
