/*
 * Holds the outcome of a supplier verification for one task bill: total, verified and unverified
 * counts, the per-supplier SupplierCheckEntity list, a check result code, and an alert type with
 * its message. All accessors store and return values unchanged.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class SupplierCheckResp implements BaseEntity {


    /**
     * The three counts are separate ints with no enforced relation; for example totalNum 5 with
     * verifyNum 3 is not turned into notVerifyNum 2 here.
     */
    private int totalNum;
    private int verifyNum;
    private int notVerifyNum;
    private String taskbillNo;
    private List<SupplierCheckEntity> verifyInfoList;
    private int checkResult;
    private int alterType;
    private String alterMessage;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getVerifyNum() {
        return verifyNum;
    }

    public void setVerifyNum(int verifyNum) {
        this.verifyNum = verifyNum;
    }

    public int getNotVerifyNum() {
        return notVerifyNum;
    }

    public void setNotVerifyNum(int notVerifyNum) {
        this.notVerifyNum = notVerifyNum;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public List<SupplierCheckEntity> getVerifyInfoList() {
        return verifyInfoList;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setVerifyInfoList(List<SupplierCheckEntity> supplierList) {
        this.verifyInfoList = supplierList;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getAlterType() {
        return alterType;
    }

    public void setAlterType(int alterType) {
        this.alterType = alterType;
    }

    public String getAlterMessage() {
        return alterMessage;
    }

    public void setAlterMessage(String alterMessage) {
        this.alterMessage = alterMessage;
    }
}
