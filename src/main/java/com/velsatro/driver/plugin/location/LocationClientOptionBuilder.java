package com.velsatro.driver.plugin.location;

import com.baidu.location.LocationClientOption;

/**
 * 页面内定位的默认参数: 高精度、bd09ll、带地址、不用缓存
 */
public class LocationClientOptionBuilder {

    private final LocationClientOption option = new LocationClientOption();

    public static LocationClientOptionBuilder builder() {
        return new LocationClientOptionBuilder();
    }

    private LocationClientOptionBuilder() {
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        option.disableCache(true);
    }

    public LocationClientOption bulid() {
        return option;
    }
}
