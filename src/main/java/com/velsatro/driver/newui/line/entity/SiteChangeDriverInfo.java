/*
 * Mutable data holder for one driver row in SiteChangeDriverListResp, with a check flag that
 * starts false for list selection.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;

public class SiteChangeDriverInfo {
    //司机名称
    @NonNull
    private String driverName;
    //司机工号
    @NonNull
    private String driverNo;
    //是否选中
    private boolean check;
    //司机id
    private String driverId;
    //车型编码
    private String carTypeNo;

    @NonNull
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(@NonNull String driverName) {
        this.driverName = driverName;
    }

    /**
     * comfrimChangeDriver in LineChangeDriverViewModel puts this value under targetDriverNo and
     * getCarTypeNo's value under targetCarTypeNo.
     */
    @NonNull
    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(@NonNull String driverNo) {
        this.driverNo = driverNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCarTypeNo() {
        return carTypeNo;
    }

    public void setCarTypeNo(String carTypeNo) {
        this.carTypeNo = carTypeNo;
    }
}
