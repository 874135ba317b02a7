/*
 * Holds an estimated fee, a retail task count and a piece-count status as plain fields with
 * getters and setters. It also exposes three public int constants, -10, -1 and 0. No method here
 * ties the constants to the fields.
 */
package com.velsatro.driver.newui.home.entity;

public class PredictFeeEntity {
    public static final int TYPE_NUM_GONE = -10;
    public static final int TYPE_NUM_DEFAULT = -1;
    public static final int TYPE_STATEMENT_VISABLE = 0;

    private double predictFee;  //预估费用
    private int saleTaskNum;  //零卖任务数量(大于0时， 才显示)
    private int workStatement;  //任务计件状态 (0-有效 其他-无效)

    public double getPredictFee() {
        return predictFee;
    }

    public void setPredictFee(double predictFee) {
        this.predictFee = predictFee;
    }

    public int getSaleTaskNum() {
        return saleTaskNum;
    }

    public void setSaleTaskNum(int saleTaskNum) {
        this.saleTaskNum = saleTaskNum;
    }

    public int getWorkStatement() {
        return workStatement;
    }

    public void setWorkStatement(int workStatement) {
        this.workStatement = workStatement;
    }

}
