/*
 * Holds the query fields for a list request: the same seven strings as GetDianListParam plus
 * shipLineId. None of them is validated, and each stays null until set.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class GetXianListParam {

    //日期 yyyy-mm-dd
    private String deliveryDate;
    //分类id
    private String dataType;
    //    批次id
    private String deliveryBatchId;
    //线路id
    private String routeId;
    //片区id
    private String shippingAreaId;
    //分拣id
    private String sortingCenterId;
    //线路-供货点ID
    private String shippingAreaCode;

    /**
     * Public and also reachable through getShipLineId and setShipLineId, so callers can write it
     * either way; both paths touch the same field.
     */
    public String shipLineId;

    public String getShipLineId() {
        return shipLineId;
    }

    public void setShipLineId(String shipLineId) {
        this.shipLineId = shipLineId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDeliveryBatchId() {
        return deliveryBatchId;
    }

    public void setDeliveryBatchId(String deliveryBatchId) {
        this.deliveryBatchId = deliveryBatchId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getShippingAreaId() {
        return shippingAreaId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
    }

    public String getSortingCenterId() {
        return sortingCenterId;
    }

    public void setSortingCenterId(String sortingCenterId) {
        this.sortingCenterId = sortingCenterId;
    }

    public String getShippingAreaCode() {
        return shippingAreaCode;
    }

    public void setShippingAreaCode(String shippingAreaCode) {
        this.shippingAreaCode = shippingAreaCode;
    }
}
