/*
 * Request body holding a single search term, set through its setter.
 */
package com.velsatro.driver.ui.returngoods.entity;

/**
 * 司机搜索参数
 */
public class DriverSearchParam {

    private String content;//手机号或姓名

    public void setContent(String content) {
        this.content = content;
    }
}
