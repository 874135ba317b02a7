package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * 电子围栏
 */
public class Geofence implements Serializable {
    private int radius;//围栏半径（米）

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
