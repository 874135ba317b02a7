/*
 * Carries no fields, so receivers get only the fact that it was sent.
 */
package com.velsatro.driver.ui.delivery.event;

/**
 * 配送点打印销售单完成事件
 */
public class PrintFinishedEvent {


    public PrintFinishedEvent() {

    }


}
