/*
 * Carries batch, delivery date, route and site ids as public Strings on top of BaseParam. The
 * four-argument constructor sets each of them, and the empty one leaves them null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

public class SitePickParam extends BaseParam {

    public String batchId;
    public String deliveryDate;
    public String routeId;
    public String siteId;

    public SitePickParam(String batchId, String deliveryDate, String routeId, String siteId) {
        this.batchId = batchId;
        this.deliveryDate = deliveryDate;
        this.routeId = routeId;
        this.siteId = siteId;
    }

    public SitePickParam() {
    }
}
