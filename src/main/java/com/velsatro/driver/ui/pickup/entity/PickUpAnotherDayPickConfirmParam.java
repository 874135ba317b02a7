/*
 * Request parameter, a BaseParam subclass, for confirming a pick-up on another day: it holds a
 * delivery date as text, a pick-up number and a reason code, each stored and returned by plain
 * accessors with no checks.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpAnotherDayPickConfirmParam extends BaseParam {

    /**
     * 预计配送日期
     */
    private String deliveryTimeStr;
    /**
     * 外部系统拣货单号
     */
    private String pickUpNo;
    /**
     * 拒绝原因
     */
    private String reasonCode;

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    /**
     * The date stays a raw string and no format is checked here, so callers must pass text in the
     * form the receiver expects.
     */
    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
