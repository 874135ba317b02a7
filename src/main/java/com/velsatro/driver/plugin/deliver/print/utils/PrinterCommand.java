package com.velsatro.driver.plugin.deliver.print.utils;

/**
 * 打印机指令类型
 */
public enum PrinterCommand {
    ESC,
    TSC,
    CPCL
}
