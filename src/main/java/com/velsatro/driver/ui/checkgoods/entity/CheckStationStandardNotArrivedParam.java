/*
 * Holds batchId, deliveryDate, routeId and siteId as public strings, filled in that order by the
 * four-argument constructor or left null by the empty one for direct assignment. It extends
 * BaseParam.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

/**
 * 标品类别 复核 已到站和未到站查询的请求参数
 */

public class CheckStationStandardNotArrivedParam extends BaseParam {

    public String batchId;
    public String deliveryDate;
    public String routeId;
    public String siteId;

    public CheckStationStandardNotArrivedParam(String batchId, String deliveryDate, String routeId, String siteId) {
        this.batchId = batchId;
        this.deliveryDate = deliveryDate;
        this.routeId = routeId;
        this.siteId = siteId;
    }

    public CheckStationStandardNotArrivedParam() {
    }
}
