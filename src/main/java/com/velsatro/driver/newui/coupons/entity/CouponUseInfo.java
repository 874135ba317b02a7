/*
 * Holds one coupon usage record as mutable fields, with a getter and a setter for each, and
 * implements BaseEntity. CouponUseListAdapter reads the amount, date, waybill number and reason to
 * fill a list row, while the id and use condition are carried but not shown there.
 */
package com.velsatro.driver.newui.coupons.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class CouponUseInfo implements BaseEntity {
    private String couponId;
    private String useCondition;
    /**
     * Kept as text and displayed verbatim; nothing here parses it as a number.
     */
    private String couponMoney;
    /**
     * Read as milliseconds by the adapter's date formatting; stays 0 if never set.
     */
    private long date;
    private String waybillNo;
    private String reason;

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
