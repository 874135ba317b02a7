/*
 * Integer power by repeated squaring: power(3, 5) squares power(3, 2) = 9 to 81, then multiplies
 * by 3 to give 243.
 */
package com.velsatro.driver.common.utils;

/**
 * 数字工具类
 */
public class NumberUtil {

    public static int power(int x, int n) {
        int result;
        if (n == 0) {
            return 1;
        }

        result = power(x, n / 2);
        result *= result;
        if (n % 2 != 0) {
            result *= x;
        }
        return result;
    }
}
