/*
 * Converts dp to pixels and reads the screen size in pixels.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp换算与屏幕宽高
 */
public class DisplayUtil {

    public static int dp2px(float dpValue) {
        // Uses the system display density rather than a context's, and adds 0.5 so the cast rounds
        // to nearest: 10 dp at density 2.75 gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
