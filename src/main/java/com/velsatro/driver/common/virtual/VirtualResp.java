package com.velsatro.driver.common.virtual;

import com.velsatro.driver.plugin.deliver.dao.bean.VirtualBean;

import java.util.List;

/**
 * Reply payload of checkShamApp: the app list that VirtualBlackService writes to VirtualDao and
 * the flag it stores through UserHelper; closeApp stays false and virtualApps stays null until
 * they are set.
 */
public class VirtualResp {
    private List<VirtualBean> virtualApps;
    private boolean closeApp;

    public List<VirtualBean> getVirtualApps() {
        return virtualApps;
    }

    public void setVirtualApps(List<VirtualBean> virtualApps) {
        this.virtualApps = virtualApps;
    }

    public boolean isCloseApp() {
        return closeApp;
    }

    public void setCloseApp(boolean closeApp) {
        this.closeApp = closeApp;
    }
}
