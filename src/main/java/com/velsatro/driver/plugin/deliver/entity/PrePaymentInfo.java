/*
 * Carries the fee breakdown of a single order as eight string amounts with plain getters and
 * setters. No arithmetic links the amounts here, so any relation between them must be kept by
 * whoever fills the object. A toString method prints part of the values.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * 跑腿或到店付款订单费用详情
 */
public class PrePaymentInfo implements Serializable {
    /**
     * Each amount is free-form text that is null until set, and no number format is checked.
     */
    private String arMoney;//未收金额
    private String paidMoney;//已收金额
    private String money;//核算总金额
    private String agentArMoney;//应收项
    private String malingAmount;//抹零金额
    private String freightFee;//商品配送费
    private String reduceAmount;//(优惠金额)
    private String goodsMoney;//商品费用

    public String getAgentArMoney() {
        return agentArMoney;
    }

    public void setAgentArMoney(String agentArMoney) {
        this.agentArMoney = agentArMoney;
    }

    public String getMalingAmount() {
        return malingAmount;
    }

    public void setMalingAmount(String malingAmount) {
        this.malingAmount = malingAmount;
    }

    public String getArMoney() {
        return arMoney;
    }

    public void setArMoney(String arMoney) {
        this.arMoney = arMoney;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /**
     * Prints five of the eight fields; freightFee, reduceAmount and goodsMoney are left out, so
     * those must be read through their getters.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset arMoney prints
        // as arMoney='null'.
        return "PrePaymentInfo{" +
                "arMoney='" + arMoney + '\'' +
                ", paidMoney='" + paidMoney + '\'' +
                ", money='" + money + '\'' +
                ", agentArMoney='" + agentArMoney + '\'' +
                ", malingAmount='" + malingAmount + '\'' +
                '}';
    }
}
