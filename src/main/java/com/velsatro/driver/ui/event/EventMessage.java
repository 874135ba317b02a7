/*
 * Generic event payload: an int code plus optional data of type T, which stays null when the
 * one-argument constructor is used.
 */
package com.velsatro.driver.ui.event;

/**
 * EventBus事件消息
 *
 * @param <T> 携带的数据
 */
public class EventMessage<T> {

    private int code;//事件码
    private T data;//事件数据

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
