/*
 * Serializable row of a compensation history list. It holds delivery and compensation times as
 * longs, the waybill number, receiving customer, operator number, driver name, amount and approval
 * status.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * status is a String rather than a number, so code that branches on it must compare text values.
 */
public class BalanceCompensationListInfo implements Serializable {
    //配送时间
    private long deliveryTime;

    //赔付时间
    private long compensateTime;

    //运单号
    private String waybillNo;

    //收货商户id
    private String receiveCustomerId;

    //收货商户名
    private String receiveCustomerName;

    //操作人编号
    private String opUserNo;

    //员工姓名
    private String driverName;

    //赔付金额
    private String compensateMoney;

    //审批结果
    private String status;

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Kept separate from deliveryTime, so each row carries both moments independently.
     */
    public long getCompensateTime() {
        return compensateTime;
    }

    public void setCompensateTime(long compensateTime) {
        this.compensateTime = compensateTime;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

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

    /**
     * The operator number and driverName are independent fields; nothing here ties one to the
     * other.
     */
    public String getOpUserNo() {
        return opUserNo;
    }

    public void setOpUserNo(String opUserNo) {
        this.opUserNo = opUserNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * The amount stays a String, so sums or comparisons across rows need parsing first.
     */
    public String getCompensateMoney() {
        return compensateMoney;
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
