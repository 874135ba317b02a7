/*
 * Holds public fields for the driver, vehicle, delivery batch and warehouse; unset ints stay 0 and
 * unset references null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class CheckCompleteParam {
    public String verifyAgain;
    public String versionCode;
    public String driverName;
    public String phone;
    public String driverNo;
    public String plateNumber;
    public String[] carSerialCodes;
    public int fbatchDelivery;
    public String deliveryTime;
    public int warehouseId;
    public int carGroupId;
}
