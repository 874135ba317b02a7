/*
 * Serializable holder for update settings: an int plugin switch and a list of UpdateInfoEntity
 * records, set and read only through plain getters and setters.
 */
package com.velsatro.driver.update.entity;

import com.velsatro.driver.plugin.mine.update.entity.UpdateInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 新版本信息
 */

public class UpdateConfigEntity implements Serializable {
    /**
     * Stored as an int, not a boolean; no range is checked here, so what counts as enabled is
     * decided by the code that reads it.
     */
    private int pluginEnabled;
    private List<UpdateInfoEntity> updateInfo;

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

}
