/*
 * Styles buttons with the theme colour and filters repeated taps. isFastClick keeps one timestamp
 * shared by every caller.
 */
package com.telbevik.loginlibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.telbevik.loginlibrary.global.Global;

public class MCUIUtils {
    private static long sLastClickTime;

    /**
     * 按钮可用 / 不可用样式（主题色，不可用时半透明）
     */
    public static void checkBtnEnable(Activity activity, boolean enable, TextView button) {
        if (activity == null || button == null) {
            return;
        }
        // A new drawable is made per call so that changing its alpha affects only this button.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Global.THEME_COLOR);
        // 102 of 255 is 40% opacity, the dimmed look for a disabled button.
        background.setAlpha(enable ? 255 : 102);
        if (Global.enableBtnRadiusCorner) {
            // btnCornerRadius is in dp and is scaled by density: 8 dp at density 3.0 gives a 24 px
            // radius.
            background.setCornerRadius(Global.btnCornerRadius * activity.getResources().getDisplayMetrics().density);
        }
        button.setBackground(background);
        button.setTextColor(Color.WHITE);
        button.setEnabled(enable);
    }

    /**
     * 500ms 内的重复点击
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Every call moves the timestamp, fast or not. For example, calls at 0, 300 and 900 ms
        // return false, true, false, and steady taps every 400 ms are always reported fast.
        boolean fast = now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }
}
