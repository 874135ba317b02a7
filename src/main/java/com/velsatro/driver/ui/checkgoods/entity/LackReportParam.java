/*
 * Request body for reporting a shortage during direct-dispatch checking. It names the batch,
 * route, item, box and merchant, plus the shortage and sorted quantities and the reporter. Ids mix
 * int and long, and unset numeric fields stay 0 rather than null, so a missing value cannot be
 * told apart from zero.
 */
package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 直发核货报缺参数
 */
public class LackReportParam {

    private int deliveryBatchId;//批次id
    /**
     * Held as a long rather than a string, so callers pass a numeric date value.
     */
    private long deliveryDate;//配送日期
    private String routeName;//线路名称
    private int routeId;//线路id
    private long skuId;
    private long ssuId;
    /**
     * Stored as given: nothing here checks it against sortNum or rejects negatives.
     */
    private int lackNum;//报缺数量
    private String packCode;//箱码
    private long companyId;//商户id
    private String companyName;//商户名称
    private int warehouseId;//仓库id
    private long sortNum;//分拣数量
    private long reporterId;//上报人id

    public void setDeliveryBatchId(int deliveryBatchId) {
        this.deliveryBatchId = deliveryBatchId;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSsuId(long ssuId) {
        this.ssuId = ssuId;
    }

    public void setLackNum(int lackNum) {
        this.lackNum = lackNum;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }
}
