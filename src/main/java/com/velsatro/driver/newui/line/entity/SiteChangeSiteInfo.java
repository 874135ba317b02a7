/*
 * Mutable data holder for one station region entry, pairing a display name and an id with a check
 * flag that starts false.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;

public class SiteChangeSiteInfo {
    //站点名称
    @NonNull
    private String stationRegionName;
    //站点id
    @NonNull
    private String stationRegionId;
    //是否选中
    private boolean check;

    @NonNull
    public String getStationRegionName() {
        return stationRegionName;
    }

    public void setStationRegionName(@NonNull String stationRegionName) {
        this.stationRegionName = stationRegionName;
    }

    @NonNull
    public String getStationRegionId() {
        return stationRegionId;
    }

    public void setStationRegionId(@NonNull String stationRegionId) {
        this.stationRegionId = stationRegionId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
