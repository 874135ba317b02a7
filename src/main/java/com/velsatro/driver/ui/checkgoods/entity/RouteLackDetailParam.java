/*
 * Carries six identifiers (ship line, delivery batch, delivery date, route, shipping area, sorting
 * center) as Strings through plain getters and setters. Nothing is validated or converted, so
 * deliveryDate holds whatever text the caller sets, and each field stays null until its setter
 * runs. Unlike the result types beside it, the class implements no serialization interface.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class RouteLackDetailParam {


    private String shipLineId;
    private String deliveryBatchId;
    private String deliveryDate;
    private String routeId;
    private String shippingAreaId;
    private String sortingCenterId;

    public String getShipLineId() {
        return shipLineId;
    }

    public void setShipLineId(String shipLineId) {
        this.shipLineId = shipLineId;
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
}
