/*
 * Refresh event whose type is fixed at construction, with an optional untyped tag attached
 * afterwards that callers must cast.
 */
package com.velsatro.driver.ui.checkgoods.event;

/**
 * 刷新核货列表事件
 */
public class RefreshCheckEvent {
    private int type;//刷新类型
    private Object tag;//携带数据

    public RefreshCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
