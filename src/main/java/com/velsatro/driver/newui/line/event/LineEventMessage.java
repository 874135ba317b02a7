/*
 * Event that carries a code and the unique id of the selected line; the id stays null until
 * setUnique is called.
 */
package com.velsatro.driver.newui.line.event;

import com.velsatro.driver.ui.event.EventMessage;

/**
 * 线路事件：选中某条线路
 */
public class LineEventMessage extends EventMessage {

    private String unique;//线路唯一标识

    public LineEventMessage(int code) {
        super(code);
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }
}
