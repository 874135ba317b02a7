/*
 * Mutable request parameter built on BaseParam that carries two independent identifiers, a pickup
 * number and a task bill number, each written and read through its own accessor.
 */
package com.velsatro.driver.ui.pickup.event;

import com.velsatro.driver.base.BaseParam;

public class PickUpAnotherDayPickParam extends BaseParam {
    private String pickUpNo;
    private String taskbillNo;

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String mPickUpNo) {
        this.pickUpNo = mPickUpNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String mTaskbillNo) {
        this.taskbillNo = mTaskbillNo;
    }
}
