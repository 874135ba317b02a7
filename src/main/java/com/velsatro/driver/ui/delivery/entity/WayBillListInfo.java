/*
 * Serializable bean pairing a waybillNo with its taskbillNo, a receiving customer id and a
 * deliveryTime; being Serializable lets it be put into a Bundle or Intent extra.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

public class WayBillListInfo implements Serializable {

    private String receiveCustomerId;
    /**
     * Boxed Long, so it is null when never set; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long deliveryTime;
    private String taskbillNo;
    private String waybillNo;

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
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
