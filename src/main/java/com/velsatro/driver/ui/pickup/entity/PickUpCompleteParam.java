/*
 * Request parameter, a BaseParam subclass, that names one pick-up by its pick-up number and
 * sub-order number; both accessors store and return the strings unchanged, null included.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpCompleteParam extends BaseParam {
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 子单号
     */
    private String taskbillNo;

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
}
