/*
 * Result row for a task transfer, exposed only through getters with no setters or constructor;
 * TransferInRejectResult extends it without adding anything, so both directions share these
 * fields.
 */
package com.velsatro.driver.ui.returngoods.entity;

/**
 * 拒收转出任务
 */
public class TransferOutRejectResult {

    private String taskbillNo;//任务单号
    private String transportNo;//转运单号
    /**
     * The delivery date is kept as a String, so no parsing or format check happens here.
     */
    private String deliveryTime;//配送日期
    private String routeName;//线路
    private String serviceName;//服务站
    private String statusName;//状态
    private String batchName;//批次
    /**
     * A primitive int, so it reads as 0 when never filled.
     */
    private int distributeType;//配送类型

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getBatchName() {
        return batchName;
    }

    public int getDistributeType() {
        return distributeType;
    }
}
