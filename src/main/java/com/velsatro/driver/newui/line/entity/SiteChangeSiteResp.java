/*
 * Wraps the station region list that LineChangeSiteViewModel.getChangeSiteList publishes through
 * siteRespMutableLiveData; the list can be null and must be checked.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.Nullable;

import java.util.List;

public class SiteChangeSiteResp {
    @Nullable
    private List<SiteChangeSiteInfo> stationRegionList;

    @Nullable
    public List<SiteChangeSiteInfo> getStationRegionList() {
        return stationRegionList;
    }

    public void setStationRegionList(@Nullable List<SiteChangeSiteInfo> stationRegionList) {
        this.stationRegionList = stationRegionList;
    }
}
