/*
 * Request parameter, a BaseParam subclass, for confirming a completed pick-up, carrying a money
 * amount, a sub-order number and a pick-up number.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpCompleteConfirmParam extends BaseParam {

    /**
     * 退款金额
     */
    private String money;
    /**
     * 子单号
     */
    private String taskbillNo;
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;

    public String getMoney() {
        return money;
    }

    /**
     * The amount stays a String, so nothing is parsed, rounded or null-checked here; a value such
     * as "12.50" is stored exactly as given.
     */
    public void setMoney(String money) {
        this.money = money;
    }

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
}
