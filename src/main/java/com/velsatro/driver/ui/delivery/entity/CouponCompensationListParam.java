/*
 * Request parameters for listing coupon compensations, scoped by user, city, name and task bill or
 * waybill number. Each is a string set separately and stays null when left unset.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 优惠券补偿列表参数
 */
public class CouponCompensationListParam {

    private String userNo;
    private String cityId;
    private String name;
    private String taskbillNo;
    private String waybillNo;

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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
}
