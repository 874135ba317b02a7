/*
 * Request parameter, a BaseParam subclass, that pairs this system's pick-up number and the
 * sub-order number with an external pick-up number.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpUpdateNoParam extends BaseParam {

    /**
     *子单号
     */
    private String taskbillNo;
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 外部系统拣货单号
     */
    private String disPickUpNo;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getDisPickUpNo() {
        return disPickUpNo;
    }

    /**
     * The external number is stored as given; nothing here checks it against pickUpNo or rejects
     * an empty value.
     */
    public void setDisPickUpNo(String disPickUpNo) {
        this.disPickUpNo = disPickUpNo;
    }
}
