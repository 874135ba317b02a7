/*
 * Request body for confirming a coupon compensation. It repeats the user, city, name and bill ids
 * of the start request and adds the phone, coupon id, amount, reason code, remark and images.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 确认优惠券补偿参数
 */
public class CouponCompensationOkParam {

    private String userNo;
    private String cityId;
    private String phone;
    private String name;
    private String taskbillNo;
    private String waybillNo;
    private String couponId;
    /**
     * Declared as an Integer, so when unset it stays null rather than defaulting to 0 the way the
     * int fields elsewhere do.
     */
    private Integer couponMoney;//补偿金额
    private String compensateReason;//补偿原因编码
    private String compensateRemark;//补偿说明
    /**
     * Callers join several image references into this one string themselves.
     */
    private String images;//图片，逗号分隔

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponMoney(Integer couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCompensateReason(String compensateReason) {
        this.compensateReason = compensateReason;
    }

    public void setCompensateRemark(String compensateRemark) {
        this.compensateRemark = compensateRemark;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
