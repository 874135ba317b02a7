/*
 * Write-only request body for confirming a check. It identifies the driver by id, name and phone,
 * and the route, sorting center and shipping area by id. All values are strings set one at a time,
 * and any left unset stay null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 确核参数
 */
public class NuclearConfirmParam {

    private String driverId;//司机编号
    private String routeId;//线路id
    private String sortingCenterId;//分拣中心id
    private String shippingAreaId;//前置仓库id
    private String driverName;//司机名称
    private String driverPhone;//司机电话

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSortingCenterId(String sortingCenterId) {
        this.sortingCenterId = sortingCenterId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
