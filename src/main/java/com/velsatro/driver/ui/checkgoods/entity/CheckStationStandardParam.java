/*
 * Holds batchId, deliveryDate, routeId and siteId as public strings, set in that order by the
 * four-argument constructor or left null by the empty one. It extends BaseParam.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

/**
 * 标品类别查询的输入参数
 */
public class CheckStationStandardParam extends BaseParam {

    public String batchId;
    public String deliveryDate;
    public String routeId;
    public String siteId;

    public CheckStationStandardParam(String batchId, String deliveryDate, String routeId, String siteId) {
        this.batchId = batchId;
        this.deliveryDate = deliveryDate;
        this.routeId = routeId;
        this.siteId = siteId;
    }

    public CheckStationStandardParam() {
    }
}
