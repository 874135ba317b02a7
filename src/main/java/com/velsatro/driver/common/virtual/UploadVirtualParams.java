/*
 * Request body holding the installed-app list that VirtualBlackService builds and posts through
 * VirtualApi.
 */
package com.velsatro.driver.common.virtual;

import java.util.List;

public class UploadVirtualParams {

    private List<VirtualEntity> apps;

    public List<VirtualEntity> getApps() {
        return apps;
    }

    public void setApps(List<VirtualEntity> apps) {
        this.apps = apps;
    }
}
