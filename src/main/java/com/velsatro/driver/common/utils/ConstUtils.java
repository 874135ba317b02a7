/*
 * Holds constants; TimeUnit.DAY stores 24 × 60 × 60 × 1000 = 86,400,000 milliseconds as a long.
 */
package com.velsatro.driver.common.utils;

/**
 * 常量
 */
public class ConstUtils {

    /** 时间单位(毫秒数) */
    public enum TimeUnit {
        DAY(24 * 60 * 60 * 1000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
