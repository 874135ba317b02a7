/*
 * A mutable bean holding a driver's star level and rights count as ints. Both read 0 until their
 * setters are called.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

public class DriverStarEntity implements BaseEntity {
    //我的星级
    private int driverStar;

    //我的权益个数
    private int rightsNum;

    public int getDriverStar() {
        return driverStar;
    }

    public void setDriverStar(int driverStar) {
        this.driverStar = driverStar;
    }

    /**
     * No check keeps this count non-negative.
     */
    public int getRightsNum() {
        return rightsNum;
    }

    public void setRightsNum(int rightsNum) {
        this.rightsNum = rightsNum;
    }
}
