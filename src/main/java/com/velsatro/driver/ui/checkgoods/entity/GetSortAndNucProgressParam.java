/*
 * Request parameters for sorting and check progress, naming one delivery batch, date, route and
 * sorting center as strings. Each field has only a setter, and any left unset stay null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 分拣、核货进度参数
 */
public class GetSortAndNucProgressParam {

    private String deliveryBatchId;//批次id
    private String deliveryDate;//配送日期
    private String routeId;//线路id
    private String sortingCenterId;//分拣中心id

    public void setDeliveryBatchId(String deliveryBatchId) {
        this.deliveryBatchId = deliveryBatchId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSortingCenterId(String sortingCenterId) {
        this.sortingCenterId = sortingCenterId;
    }
}
