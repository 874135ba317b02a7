/*
 * Holds a task bill number and a transport number as a write-only parameter object: callers fill
 * it through the two setters, and it exposes no getters.
 */
package com.velsatro.driver.ui.returngoods.entity;

/**
 * 转出详情/撤销转出参数
 */
public class RejectTransferOutDetailParam {

    private String taskbillNo;
    private String transportNo;

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }
}
