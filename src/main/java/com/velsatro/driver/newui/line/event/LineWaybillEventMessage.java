/*
 * Event that carries a code and the unique id of the selected waybill or merchant; the id stays
 * null until setUnique is called.
 */
package com.velsatro.driver.newui.line.event;

import com.velsatro.driver.ui.event.EventMessage;

/**
 * 线路事件：选中某个订单/商户
 */
public class LineWaybillEventMessage extends EventMessage {

    private String unique;//订单唯一标识

    public LineWaybillEventMessage(int code) {
        super(code);
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }
}
