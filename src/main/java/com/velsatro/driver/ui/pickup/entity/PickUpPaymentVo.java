package com.velsatro.driver.ui.pickup.entity;

import java.io.Serializable;

/**
 * Serializable holder for a pick-up payment: the money amount, a numeric payment type,
 * malingAmount and realMoney, with every amount kept as a string behind plain accessors.
 */
public class PickUpPaymentVo implements Serializable {
    /**
     * 支付金额
     */
    private String money;
    /**
     * 支付类型
     */
    private int paymentType;
    /**
     * 抹零金额
     */
    private String malingAmount;

    private String realMoney;

    public String getMalingAmount() {
        return malingAmount;
    }

    public void setMalingAmount(String malingAmount) {
        this.malingAmount = malingAmount;
    }

    public String getRealMoney() {
        return realMoney;
    }

    /**
     * realMoney is set on its own; nothing here derives it from money and malingAmount, so callers
     * must keep the three consistent themselves.
     */
    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    /**
     * paymentType is an int, so an object whose type was never set reads as 0.
     */
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return paymentType;
    }

}
