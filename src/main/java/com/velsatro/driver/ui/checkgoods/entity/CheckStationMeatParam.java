/*
 * Station meat-list request parameters: batch, delivery date, route and site ids added on top of
 * BaseParam's fields. They are set through setters and cannot be read back here.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

/**
 * 站点核货-肉类列表参数
 */
public class CheckStationMeatParam extends BaseParam {

    private String batchId;
    private String deliveryDate;
    private String routeId;
    private String siteId;

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
