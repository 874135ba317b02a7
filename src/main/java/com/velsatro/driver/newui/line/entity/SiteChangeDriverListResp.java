/*
 * Wraps the driver list that LineChangeDriverViewModel.getChangeDriverList publishes through
 * driverListRespMutableLiveData; the list may be null, so callers must check before iterating.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.Nullable;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class SiteChangeDriverListResp implements BaseEntity {
    @Nullable
    private List<SiteChangeDriverInfo> driverList;

    @Nullable
    public List<SiteChangeDriverInfo> getDriverList() {
        return driverList;
    }

    public void setDriverList(@Nullable List<SiteChangeDriverInfo> driverList) {
        this.driverList = driverList;
    }
}
