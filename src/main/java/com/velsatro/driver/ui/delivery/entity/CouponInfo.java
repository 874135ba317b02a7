/*
 * Holds one electronic coupon as three strings: its id, the condition for using it and its amount.
 * It has plain getters and setters and is Serializable, so a coupon can be written out inside a
 * compensation record. Any arithmetic on the amount needs parsing first.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * @Description: 关于电子券
 **/
public class CouponInfo implements Serializable {

    private String couponId;
    private String useCondition;
    private String couponMoney;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }
}
