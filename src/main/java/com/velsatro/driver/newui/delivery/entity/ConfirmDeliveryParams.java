/*
 * Top level of a confirm-delivery request, holding a task bill number, a driverConfirm int and a
 * list of ConfirmDeliveryWaybillParams. Each of those holds its own list of
 * ConfirmDeliveryOiParams. The list is stored and returned as given, with no copy and no null
 * check.
 */
package com.velsatro.driver.newui.delivery.entity;

import java.util.List;

public class ConfirmDeliveryParams {
    private String taskbillNo;
    private int driverConfirm;
    private List<ConfirmDeliveryWaybillParams> waybills;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public int getDriverConfirm() {
        return driverConfirm;
    }

    public void setDriverConfirm(int driverConfirm) {
        this.driverConfirm = driverConfirm;
    }

    public List<ConfirmDeliveryWaybillParams> getWaybills() {
        return waybills;
    }

    public void setWaybills(List<ConfirmDeliveryWaybillParams> waybills) {
        this.waybills = waybills;
    }
}
