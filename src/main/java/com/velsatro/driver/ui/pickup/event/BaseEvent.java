/*
 * Mutable generic holder; data stays null until setData is called.
 */
package com.velsatro.driver.ui.pickup.event;

//通知基类，携带数据
public class BaseEvent<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
