/*
 * Request parameter, a BaseParam subclass, identifying a pick-up by pick-up number and sub-order
 * number and adding one string that holds both a reason code and its text.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpEndParam extends BaseParam {
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 子单号
     */
    private String taskbillNo;
    /**
     * 异常原因code和文本
     */
    private String reasonAndCode;

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getReasonAndCode() {
        return reasonAndCode;
    }

    /**
     * Code and text travel together in this single field, and the setter stores the string as
     * given, so any joining or splitting happens outside this class.
     */
    public void setReasonAndCode(String reasonAndCode) {
        this.reasonAndCode = reasonAndCode;
    }
}
