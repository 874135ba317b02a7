/*
 * Read-only record of one merchant recharge. Amount and time stay as strings, so any numeric or
 * date handling is left to the caller.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 商户充值记录
 */
public class RechargeReportEntity implements BaseEntity {

    private String customerId;
    private String customerName;
    private String rechargeAmount;//充值金额
    private String rechargeTime;//充值时间

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }
}
