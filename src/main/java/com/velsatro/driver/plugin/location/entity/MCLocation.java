/*
 * Holds one place as latitude and longitude plus an optional address and name. Each longer
 * constructor chains to the shorter one, so fields it is not given stay null, and the no-argument
 * form leaves both coordinates at 0.0. It implements Serializable, so instances can go through
 * Java serialization.
 */
package com.velsatro.driver.plugin.location.entity;

import java.io.Serializable;

/**
 * 位置（坐标、地址、名称）
 */
public class MCLocation implements Serializable {

    private double lat;
    private double lng;
    private String address;
    private String name;

    public MCLocation() {
    }

    public MCLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public MCLocation(double lat, double lng, String address) {
        this(lat, lng);
        this.address = address;
    }

    public MCLocation(double lat, double lng, String address, String name) {
        this(lat, lng, address);
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    /**
     * "纬度,经度"
     */
    public String getStringLatLng() {
        // Joins the two doubles with a comma, latitude first, using Java's default double text:
        // lat 31.2 and lng 121.5 give "31.2,121.5", and a whole value such as 30 prints as "30.0".
        return lat + "," + lng;
    }

    @Override
    public String toString() {
        // An unset address appears as the text "null" after the space.
        return getStringLatLng() + " " + address;
    }
}
