package com.velsatro.driver.plugin.deliver.print.event;

/**
 * 打印机状态事件 1打印完成 2已连接 3已断开
 */
public class PrintStatusEvent {
    private int code;
    private String msg;

    public PrintStatusEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
