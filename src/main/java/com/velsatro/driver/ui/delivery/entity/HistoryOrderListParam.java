/*
 * Request parameters for a merchant's past orders, scoped by user and city and filtered by
 * compensation type and merchant id. Every value is a string and is null when unset.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 商户历史订单参数
 */
public class HistoryOrderListParam {

    private String userNo;
    private String cityId;
    private String compensateType;//补偿类型
    private String receiveCustomerId;//商户id

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompensateType(String compensateType) {
        this.compensateType = compensateType;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }
}
