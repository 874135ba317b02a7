/*
 * A merchant's waybill details: merchant info, its waybill list and one extra task. Nothing here
 * sets defaults, so each getter may return null.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 商户运单详情
 */
public class WayBillDetailsResp implements BaseEntity {

    private CustomerInfo customerInfo;//商户信息
    private List<WayBillEntity> wayBillList;//运单列表
    private AddtionTaskResp.AddtionTaskEntity additionTask;//附加任务

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public List<WayBillEntity> getWayBillList() {
        return wayBillList;
    }

    public AddtionTaskResp.AddtionTaskEntity getAdditionTask() {
        return additionTask;
    }
}
