// Stand-in for the Baidu location SDK's LocationClientOption.
package com.baidu.location;

/**
 * Mode, address, altitude and geocoding settings are dropped here; the SDK's option keeps them.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public boolean disableLocCache = true;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    public void disableCache(boolean disable) {
        disableLocCache = disable;
    }
}
