/*
 * Request parameters made of six public String fields added to whatever BaseParam supplies; unset
 * fields stay null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;

public class OwnTakeParam extends BaseParam {
    //发货批次id
    public String batchId;
    //发货日期
    public String deliveryDate;
    //区域名称
    public String areaName;
    //航线id
    public String shipLineId;
    //物理站点id
    public String siteId;
    //线路id
    public String routeId;
}
