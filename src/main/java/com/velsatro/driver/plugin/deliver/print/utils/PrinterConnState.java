package com.velsatro.driver.plugin.deliver.print.utils;

/**
 * 已保存打印机的配对状态
 */
public enum PrinterConnState {
    /** 没有保存过打印机 */
    MAC_IS_NULL,
    /** 保存过, 但未配对 */
    HAS_MAC_UNPAIRED,
    /** 保存过且已配对 */
    HAS_MAC_PAIRED
}
