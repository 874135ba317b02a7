/*
 * Request parameter object carrying eight string values for a direct-delivery query: ship line,
 * data type, delivery batch, delivery date, route, shipping area id and code, and sorting center.
 * It has no logic or validation. Callers fill it through setters, and any value never set stays
 * null.
 */
package com.velsatro.driver.ui.check.direct.entry.requestparam;

public class GetDirectInfoParam {

    /**
     * Unlike the other seven fields, this one is public, so it can be read or written directly as
     * well as through getShipLineId and setShipLineId.
     */
    public String shipLineId;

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

    /**
     * Declared below their accessors; each starts as null until its setter is called.
     */
    private String dataType;
    private String deliveryBatchId;
    private String deliveryDate;
    private String routeId;
    private String shippingAreaId;
    private String sortingCenterId;
    private String shippingAreaCode;

    public String getShipLineId() {
        return shipLineId;
    }

    public void setShipLineId(String shipLineId) {
        this.shipLineId = shipLineId;
    }

}
