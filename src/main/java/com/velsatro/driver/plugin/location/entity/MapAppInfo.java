/*
 * Carries what is known about one installed map app (display name, package name, version name and
 * code, and icon) as plain mutable fields filled through setters.
 */
package com.velsatro.driver.plugin.location.entity;

import android.graphics.drawable.Drawable;

/**
 * 已安装的地图应用
 */
public class MapAppInfo {

    private String appName;
    private String packageName;
    private String versionName;
    /**
     * versionCode stays 0 and versionName stays null until their setters run.
     */
    private int versionCode;
    /**
     * The getter returns the same Drawable instance that was passed to the setter.
     */
    private Drawable appIcon;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
