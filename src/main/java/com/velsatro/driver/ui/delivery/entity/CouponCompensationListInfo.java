/*
 * Serializable row of a coupon compensation list: receiving customer, waybill number, delivery and
 * compensation times, driver name and coupon amount.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

public class CouponCompensationListInfo implements Serializable {

    /**
     * The customer id is a String, so matching ids is a text comparison.
     */
    private String receiveCustomerId;
    private String receiveCustomerName;
    private String waybillNo;
    /**
     * Both times are longs, as in BalanceCompensationListInfo, so rows of the two lists can be
     * formatted the same way.
     */
    private long deliveryTime;
    private long compensateTime;
    private String driverName;
    /**
     * The coupon amount is kept as a String; treat it as text until it is parsed.
     */
    private String couponMoney;

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getCompensateTime() {
        return compensateTime;
    }

    public void setCompensateTime(long compensateTime) {
        this.compensateTime = compensateTime;
    }

    /**
     * Only a driver name is held here, with no operator number, unlike
     * BalanceCompensationListInfo.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }
}
