/*
 * Adds nothing to MCLocation beyond a constructor taking latitude, longitude and address.
 */
package com.velsatro.driver.utils.maputils;

import com.velsatro.driver.plugin.location.entity.MCLocation;

/**
 * 位置（纬度、经度、地址），即 MCLocation
 */
public class Location extends MCLocation {

    public Location(double lat, double lng, String address) {
        super(lat, lng, address);
    }
}
