/*
 * Converts dp to pixels and reads the screen width, in dp or pixels, from the context's display
 * metrics.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕工具
 */
public class AbScreenUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param isDp true 返回 dp，false 返回 px
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dp width truncates: 1080 px at density 2.75 is 392.7, returned as 392.
        return isDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }
}
