/*
 * Static helpers that color the status bar or lay content out beneath it. Both paths first clear
 * the translucent-status flag and add the draws-system-bar-backgrounds flag, which
 * setStatusBarColor needs in order to take effect. They then either set a solid color or add
 * full-screen layout flags with the given color.
 */
package com.velsatro.driver.ui.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velsatro.driver.R;

/**
 * 状态栏着色/透明
 */
public class StatusBarUtil {

    /**
     * Alpha 112 of 255, about 44% black, used as the translucent tint.
     */
    private static final int DEFAULT_ALPHA = 112;

    /** 默认主题色 */
    public static void setColor(Activity activity) {
        setColor(activity, ContextCompat.getColor(activity, R.color.primary_color), 0);
    }

    /**
     * @param alpha 叠加在颜色上的黑色透明度 0~255
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateColor(color, alpha));
    }

    /** 内容延伸到状态栏下, 状态栏半透明 */
    public static void setTranslucent(Activity activity) {
        layoutFullScreen(activity, Color.argb(DEFAULT_ALPHA, 0, 0, 0));
    }

    /** 内容延伸到状态栏下, 状态栏全透明 */
    public static void setTransparentStatusBar(Activity activity) {
        layoutFullScreen(activity, Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the platform's resources. A missing entry gives id
        // 0, and the method then returns 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static void layoutFullScreen(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    private static int calculateColor(int color, int alpha) {
        // Darkens each channel toward black by alpha/255 and returns an opaque color. Example: a
        // red channel of 200 with alpha 51 gives a = 0.8, and 200 × 0.8 + 0.5 = 160.5, truncated
        // to 160.
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
