/*
 * Request parameters for finding drivers available for transfer, filtered by batch, delivery time
 * and warehouse, plus a free-text search string. All are strings set separately.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * 可转运司机查询参数
 */
public class GetUsableDriverResultParam {

    private String batchId;
    private String deliveryTime;
    private String warehouseId;
    private String content;//搜索内容

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
