/*
 * Holds one goods discount record for a waybill item: amounts, weight, goods name, operator and
 * time, and a status already given as text in reduceStatusStr. Unlike GoodsDiscountDetailEntity,
 * it carries images as a single imgUrls string rather than a list. Every value except id is a
 * String, so times, amounts and status are neither parsed nor checked here.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class GoodsDiscountEntity implements BaseEntity {

    private int    id;
    private String receiveAmount;
    private String reduceMoney;
    /**
     * imgUrls is one string, and this class neither joins nor splits it into separate URLs.
     */
    private String imgUrls;
    /**
     * operateTime is text, so sorting records by it compares strings, not times, unless the caller
     * parses it first.
     */
    private String operateTime;
    private String operateUser;
    private String omcItemId;
    private String receiveWeight;
    private String goodsName;
    private String waybillNo;
    private String reduceStatusStr;

    /**
     * id is the only int field and reads 0 if never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    public String getReceiveWeight() {
        return receiveWeight;
    }

    public void setReceiveWeight(String receiveWeight) {
        this.receiveWeight = receiveWeight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getReduceStatusStr() {
        return reduceStatusStr;
    }

    public void setReduceStatusStr(String reduceStatusStr) {
        this.reduceStatusStr = reduceStatusStr;
    }

}
