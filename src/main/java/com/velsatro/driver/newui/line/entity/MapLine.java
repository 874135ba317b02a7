/*
 * Route track of a station line, stored as a list of points.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 站线地图轨迹
 */
public class MapLine implements BaseEntity {
    //轨迹点
    private List<Location> lines;

    public List<Location> getLines() {
        return lines;
    }

    /**
     * One track point; latitude and longitude are strings and must be parsed before numeric use.
     */
    public static class Location implements BaseEntity {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
