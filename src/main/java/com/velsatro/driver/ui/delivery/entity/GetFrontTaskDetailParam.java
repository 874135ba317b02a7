/*
 * Request parameter naming the single waybill whose transfer-task detail is queried.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 转运任务运单明细参数
 */
public class GetFrontTaskDetailParam {

    private String waybillNo;

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
