/*
 * Write-only request body for a driver's check sign-in. It carries the batch, date, route and
 * sorting center ids plus the driver's id, phone, name and position, all as strings with no
 * getters. Fields left unset stay null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 司机确核签到参数
 */
public class CheckNuclearGoodsParam {

    private String deliveryBatchId;//批次id
    private String deliveryDate;//配送日期
    private String routeId;//线路id
    private String sortingCenterId;//分拣中心id
    private String driverId;//司机编号
    private String driverPhone;//司机电话
    private String driverName;//司机姓名
    /**
     * Coordinates are kept as strings, so the caller decides their text format, and nothing here
     * checks their range.
     */
    private String posLat;//纬度
    private String posLong;//经度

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

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPosLat(String posLat) {
        this.posLat = posLat;
    }

    public void setPosLong(String posLong) {
        this.posLong = posLong;
    }
}
