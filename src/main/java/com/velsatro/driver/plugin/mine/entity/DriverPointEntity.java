/*
 * A mutable bean that holds a driver's point-related display values, mostly as strings. No
 * accessor parses, checks or converts anything.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 司机 点数相关信息 用于展示
 */
public class DriverPointEntity implements BaseEntity {

    /**
     * score, income and resouse are kept as text with no format check, and each stays null until
     * it is set.
     */
    private String score;
    private String income;
    private String resouse;
    /**
     * 累计佣金
     */
    private String commission;
    /**
     * 司机角色
     */
    private String roleNames;
    /**
     * 余额
     */
    private String balance;

    /**
     * 计算方案
     */
    private int computeProgramme;

    /**
     * 是否展示司机收入
     */
    private boolean incomeShow = true;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getResouse() {
        return resouse;
    }

    public void setResouse(String resouse) {
        this.resouse = resouse;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    /**
     * The balance is stored as a string, so any numeric use needs parsing by the caller.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * This is 0 until it is set, because int fields default to zero.
     */
    public int getComputeProgramme() {
        return computeProgramme;
    }

    public void setComputeProgramme(int computeProgramme) {
        this.computeProgramme = computeProgramme;
    }

    /**
     * This is true unless setIncomeShow(false) has been called, because the field starts as true
     * rather than the boolean default.
     */
    public boolean isIncomeShow() {
        return incomeShow;
    }

    public void setIncomeShow(boolean incomeShow) {
        this.incomeShow = incomeShow;
    }
}
