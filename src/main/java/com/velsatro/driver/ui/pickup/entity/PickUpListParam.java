/*
 * Query parameters for fetching a driver's pick-up list, all four filled once through the
 * constructor.
 */
package com.velsatro.driver.ui.pickup.entity;

/**
 * Unlike the BaseParam subclasses in this package, it extends nothing and has no getters or
 * setters, so its values are fixed at construction.
 */
public class PickUpListParam {

    /**
     * 司机手机号
     */
    private String phone;
    /**
     * 拣货单城市
     */
    private String cityId;
    /**
     * 司机用户编号
     */
    private String userNo;
    /**
     * 拣货单完成状态，	0未完成  1已完成
     */
    private int finishStatus;

    public PickUpListParam(String phone, String cityId, String userNo,int finishStatus) {
        this.phone = phone;
        this.cityId = cityId;
        this.userNo = userNo;
        this.finishStatus = finishStatus;
    }
}
