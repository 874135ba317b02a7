/*
 * Request body for a version check. The city id and version are fixed at construction, and appType
 * is always "1".
 */
package com.velsatro.driver.plugin.mine.update.entity;

/**
 * 检测更新参数
 */
public class UpdateParam {
    /**
     * Final and initialized inline, so no constructor or setter can change the app type sent.
     */
    private final String appType = "1";
    private String version;
    private int cityId;

    public UpdateParam(int cityId, String version) {
        this.cityId = cityId;
        this.version = version;
    }

    @Override
    public String toString() {
        return "UpdateParam{" +
                "cityId='" + cityId + '\'' +
                ", appType='" + appType + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
