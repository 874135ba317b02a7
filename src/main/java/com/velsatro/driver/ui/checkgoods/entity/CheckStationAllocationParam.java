/*
 * Public string fields naming a batch, delivery date, route and site for a request parameter.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

public class CheckStationAllocationParam extends BaseParam {
    public String batchId;
    public String deliveryDate;
    public String routeId;
    public String siteId;

}
