/*
 * Applies the same decimal-digit limit as its parent filter, under another name.
 */
package com.velsatro.driver.common.utils;

/**
 * 限制小数点后的位数
 */
public class PointLengthFilter extends DecimalDigitsInputFilter {

    public PointLengthFilter(int pointLength) {
        super(pointLength);
    }
}
