/*
 * Holds four public string fields (batchId, deliveryDate, routeId, siteId), filled in that order
 * by the four-argument constructor or left null by the empty one for direct assignment. It extends
 * BaseParam.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

public class CheckStationMeatNotArrivedParam extends BaseParam {


    public CheckStationMeatNotArrivedParam(String batchId, String deliveryDate, String routeId, String siteId) {
        this.batchId = batchId;
        this.deliveryDate = deliveryDate;
        this.routeId = routeId;
        this.siteId = siteId;
    }

    public CheckStationMeatNotArrivedParam() {
    }

    public String batchId;
    public String deliveryDate;
    public String routeId;
    public String siteId;


}
