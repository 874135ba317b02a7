/*
 * Converts dp to pixels using the system display density, rounding half up.
 */
package com.velsatro.driver.common.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
