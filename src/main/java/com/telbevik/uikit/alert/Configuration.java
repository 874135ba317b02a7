/*
 * Holds dialog style defaults in one shared instance. Fields are public and mutable, so a change
 * made through getDefault() applies to every later caller.
 */
package com.telbevik.uikit.alert;

import android.graphics.Color;

/**
 * 对话框默认样式
 */
public class Configuration {

    private static final Configuration DEFAULT = new Configuration();

    public int buttonColor = Color.parseColor("#0DAF52");
    public int titleColor = Color.parseColor("#333333");
    public int messageColor = Color.parseColor("#666666");
    public int backgroundColor = Color.WHITE;
    // 圆角，单位px
    public float radius = 24;

    public static Configuration getDefault() {
        return DEFAULT;
    }
}
