/*
 * Describes one replenishment task shown as a row in a multi-type list: task number, inspected and
 * total customer counts, warehouse id, and delivery time. The delivery time is kept both as a raw
 * long and as display text. The getters and setters do no checks and set nothing else, so the raw
 * time and its display string match only if both are set. getItemType reports a fixed view type
 * for this row.
 */
package com.velsatro.driver.ui.appendgoods.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @Decs: TODO <补货任务Item BEAN>
 */

public class RepleishmentTaskBean implements Serializable, MultiItemEntity {
    /**
     * 补货任务编号
     */
    private String replenishTaskNo;
    /**
     * 客户数量(已验货客户)
     */
    private int customerNumsNo;
    /**
     * 客户数量
     */
    private int customerNums;

    /**
     * 仓库id
     */
    private int warehouseId;
    /**
     * 配送时间
     */
    private long deliveryTime;
    /**
     * 配送时间展示
     */
    private String deliveryTimeStr;

    public String getReplenishTaskNo() {
        return replenishTaskNo;
    }

    public void setReplenishTaskNo(String replenishTaskNo) {
        this.replenishTaskNo = replenishTaskNo;
    }

    public int getCustomerNumsNo() {
        return customerNumsNo;
    }

    public void setCustomerNumsNo(int customerNumsNo) {
        this.customerNumsNo = customerNumsNo;
    }

    public int getCustomerNums() {
        return customerNums;
    }

    public void setCustomerNums(int customerNums) {
        this.customerNums = customerNums;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    /**
     * Always 2; a multi-item adapter compares this value to choose the layout for this row.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
