/*
 * Read-only server reply about detected cheating apps. MainActivityViewModel posts it to
 * blackHintLiveData after reporting matched apps.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * 黑名单应用提示
 */
public class BlackHintResult {

    private String appName;//应用名称
    private String content;//提示内容
    private int count;//记录次数

    public String getAppName() {
        return appName;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
