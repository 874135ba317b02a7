/*
 * Navigation bar button made of a name and a click action, given as an action type plus action
 * content, all read-only strings.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 导航栏按钮
 */
public class NavigationButton implements BaseEntity {
    //按钮名称
    private String name;
    //点击事件类型
    private String actionType;
    //点击事件内容
    private String actionContent;

    public String getName() {
        return name;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionContent() {
        return actionContent;
    }
}
