/*
 * Holds two distinct int event codes, 0 for lines and 1 for waybills.
 */
package com.velsatro.driver.newui.line.event;

public class LineEventCode {
    //事件线路
    public static final int EVENT_LINE_LINE = 0;
    //事件订单
    public static final int EVENT_LINE_WAYBILL = 1;

}
