/*
 * Field-less event with no data: its type alone is the signal.
 */
package com.velsatro.driver.ui.delivery.event;

/**
 * 支付宝回调界面消息通知
 */
public class AliPayCallBackEvent {


    public AliPayCallBackEvent() {

    }


}
