/*
 * Request parameters for looking up a box code at a site on a delivery date, all strings set
 * through setters.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 箱码查询参数
 */
public class PackQueryParam {

    private String packCode;//箱码
    private String siteId;//站点id
    private String deliveryDate;//配送日期

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
