/*
 * Mutable holder for a package name and an app name, each set through its own setter.
 */
package com.velsatro.driver.common.virtual;

public class VirtualEntity {

    private String packageName;
    private String appName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
