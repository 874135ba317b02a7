/*
 * Carries a single pickUpNo String on top of BaseParam; the no-argument constructor leaves it null
 * until setPickUpNo is called.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class WorkOrderListParam extends BaseParam {
    private String pickUpNo;

    public WorkOrderListParam(String pickUpNo){
        this.pickUpNo=pickUpNo;
    }

    public WorkOrderListParam() {
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }
}
