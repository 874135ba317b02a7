/*
 * Serializable bean for one compensation case: delivery date, receiving customer, delivery fee,
 * compensation amount and its ceiling, and a list of ReduceReasonInfo reasons.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Money values are Strings, so any check of compensateMoney against compensateMaxMoney has to
 * parse both first.
 */
public class BalanceCompensationInfo implements Serializable {

    //配送日期
    private long deliveryTime;

    //收货商户名称
    private String receiveCustomerName;

    //收货商户id
    private String receiveCustomerId;

    //配送费金额
    private String distributeMoney;

    //赔付金额
    private String compensateMoney;

    //最大赔付额度
    private String compensateMaxMoney;

    //赔付原因列表
    private List<ReduceReasonInfo> compensateReasonList;

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    /**
     * The customer id is a String here, so ids are compared as text, not as numbers.
     */
    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getDistributeMoney() {
        return distributeMoney;
    }

    public void setDistributeMoney(String distributeMoney) {
        this.distributeMoney = distributeMoney;
    }

    public String getCompensateMoney() {
        return compensateMoney;
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getCompensateMaxMoney() {
        return compensateMaxMoney;
    }

    public void setCompensateMaxMoney(String compensateMaxMoney) {
        this.compensateMaxMoney = compensateMaxMoney;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<ReduceReasonInfo> getCompensateReasonList() {
        return compensateReasonList;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setCompensateReasonList(List<ReduceReasonInfo> compensateReasonList) {
        this.compensateReasonList = compensateReasonList;
    }
}
