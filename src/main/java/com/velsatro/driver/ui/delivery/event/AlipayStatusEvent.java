/*
 * Event carrying a payment status together with the task bill and waybill it belongs to; the
 * constructor requires all three, and the setters let any holder change them afterwards. payStatus
 * is a plain String, so its values are defined by whoever creates and reads it.
 */
package com.velsatro.driver.ui.delivery.event;

public class AlipayStatusEvent {

    private String payStatus;
    private String taskbillNo;
    private String waybillNo;

    public AlipayStatusEvent(String payStatus, String taskbillNo, String waybillNo) {
        this.payStatus = payStatus;
        this.taskbillNo = taskbillNo;
        this.waybillNo = waybillNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
