/*
 * Converts between density-independent pixels and screen pixels using the display density of the
 * given context's resources.
 */
package com.telbevik.uikit.alert;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
