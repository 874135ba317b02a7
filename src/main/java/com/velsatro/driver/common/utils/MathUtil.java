/*
 * Sums BigDecimal, int and float varargs. One BigDecimal overload floors the result to a given
 * scale.
 */
package com.velsatro.driver.common.utils;

import java.math.BigDecimal;

/**
 * 数学计算工具类
 */
public class MathUtil {

    public static BigDecimal add(BigDecimal... value) {
        // Starts at zero, so an empty argument list gives 0. A null element makes BigDecimal.add
        // throw.
        BigDecimal result = new BigDecimal(0);
        for (BigDecimal n : value) {
            result = result.add(n);
        }
        return result;
    }

    public static BigDecimal add(int precision, BigDecimal... value) {
        BigDecimal result = new BigDecimal(0);
        int length = value.length;
        for (int i = 0; i < length; i++) {
            BigDecimal n = value[i];
            result = result.add(n);
        }
        // ROUND_FLOOR rounds toward negative infinity. Example: at precision 2, 1.239 gives 1.23
        // and -1.231 gives -1.24.
        return result.setScale(precision, BigDecimal.ROUND_FLOOR);
    }

    public static int sum(int... value) {
        int result = 0;
        for (int n : value) {
            // int addition wraps silently on overflow.
            result += n;
        }
        return result;
    }

    public static float sum(float... value) {
        float result = 0;
        for (float n : value) {
            result += n;
        }
        return result;
    }
}
