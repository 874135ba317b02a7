package com.velsatro.driver.plugin.deliver.event;

/**
 * 关闭页面事件
 */
public class ClosePageEvent {
    private String type;//页面类型

    public ClosePageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
