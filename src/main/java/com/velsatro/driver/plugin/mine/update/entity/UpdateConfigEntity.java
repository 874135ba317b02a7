/*
 * Serializable holder for the update-configuration response. It carries an int plugin-enabled flag
 * and a list of UpdateInfoEntity entries, each read and written through plain getters and setters
 * with no checks, so a list that was never set stays null.
 */
package com.velsatro.driver.plugin.mine.update.entity;

import java.io.Serializable;
import java.util.List;

public class UpdateConfigEntity implements Serializable {
    private int pluginEnabled;

    public int getPluginEnabled() {
        return pluginEnabled;
    }

    public void setPluginEnabled(int pluginEnabled) {
        this.pluginEnabled = pluginEnabled;
    }

    public List<UpdateInfoEntity> getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(List<UpdateInfoEntity> updateInfo) {
        this.updateInfo = updateInfo;
    }

    private List<UpdateInfoEntity> updateInfo;
}
