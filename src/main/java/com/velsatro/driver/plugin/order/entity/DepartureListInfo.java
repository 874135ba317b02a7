/*
 * Serializable summary of one departure batch: batch, delivery service and route identifiers, a
 * set of customer counts, and the warehouse arrival time and name. Apart from the accessors and a
 * toString for logging, it derives one value, getFormatTime, which turns the stored arrival time
 * into display text through TimeUtils. The count fields are Strings, so any arithmetic on them
 * needs parsing by the caller.
 */
package com.velsatro.driver.plugin.order.entity;

import android.text.TextUtils;

import com.velsatro.driver.common.utils.TimeUtils;

import java.io.Serializable;

public class DepartureListInfo implements Serializable {

    /**
     * An int flag, so it reads 0 when never set. No other field or method here depends on it.
     */
    private int isShipment;//是否是发运任务

    public int getIsShipment() {
        return isShipment;
    }

    public void setIsShipment(int isShipment) {
        this.isShipment = isShipment;
    }

    /**
     * getFormatTime expects this to hold a whole number in text form that Long.valueOf can parse.
     */
    private String arriveTime;//仓库抵达时间
    private String warehouseName;//仓库名称

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * The numeric ids default to 0 when never set, while taskbillNo stays null.
     */
    private int batchId;//出发串id

    private String batchName; //出发串名称

    private String taskbillNo; //出发串单号

    private int distServiceId; //配送id

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public int getDistServiceId() {
        return distServiceId;
    }

    public void setDistServiceId(int distServiceId) {
        this.distServiceId = distServiceId;
    }

    public String getDistServiceName() {
        return distServiceName;
    }

    public void setDistServiceName(String distServiceName) {
        this.distServiceName = distServiceName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteSeq() {
        return routeSeq;
    }

    public void setRouteSeq(String routeSeq) {
        this.routeSeq = routeSeq;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getHasKeyCount() {
        return hasKeyCount;
    }

    public void setHasKeyCount(String hasKeyCount) {
        this.hasKeyCount = hasKeyCount;
    }

    public String getCanOpenCount() {
        return canOpenCount;
    }

    public void setCanOpenCount(String canOpenCount) {
        this.canOpenCount = canOpenCount;
    }

    public String getNeedTentCount() {
        return needTentCount;
    }

    public void setNeedTentCount(String needTentCount) {
        this.needTentCount = needTentCount;
    }

    public String getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(String normalCount) {
        this.normalCount = normalCount;
    }

    public String getNotMaintainedCount() {
        return notMaintainedCount;
    }

    public void setNotMaintainedCount(String notMaintainedCount) {
        this.notMaintainedCount = notMaintainedCount;
    }

    private String distServiceName; //配送名称

    private String deliveryTime; //配送时间

    private String routeName; //线路

    private String routeSeq; //排序号

    /**
     * Counts are stored exactly as given. Nothing here checks that they are numeric or that they
     * add up to customerCount.
     */
    private String customerCount; //客户数

    private String hasKeyCount; //有钥匙

    private String canOpenCount; //可开门

    private String needTentCount; //需拉帐

    private String normalCount; //正常

    private String notMaintainedCount; //未维护


    /**
     * Returns empty text when arriveTime is null or empty. Otherwise it parses the value with
     * Long.valueOf, passes it to TimeUtils.formatDate with the pattern HH:mm, and inserts the
     * result into the pattern. A formatted time of 08:30 yields 08:30前到达仓库. Non-numeric text makes
     * Long.valueOf throw NumberFormatException, which is not caught here.
     */
    public String getFormatTime(){

        if(!TextUtils.isEmpty(arriveTime)){
            return String.format("%s前到达仓库", TimeUtils.formatDate("HH:mm", Long.valueOf(arriveTime)));
        }
        return "";

    }

    @Override
    public String toString() {
        // Covers every field except isShipment. arriveTime is printed without quotes, unlike the
        // other String fields.
        return "DepartureListInfo{" +
                "batchId=" + batchId +
                ", batchName='" + batchName + '\'' +
                ", taskbillNo='" + taskbillNo + '\'' +
                ", distServiceId=" + distServiceId +
                ", distServiceName='" + distServiceName + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", routeName='" + routeName + '\'' +
                ", routeSeq='" + routeSeq + '\'' +
                ", customerCount='" + customerCount + '\'' +
                ", hasKeyCount='" + hasKeyCount + '\'' +
                ", canOpenCount='" + canOpenCount + '\'' +
                ", needTentCount='" + needTentCount + '\'' +
                ", normalCount='" + normalCount + '\'' +
                ", notMaintainedCount='" + notMaintainedCount + '\'' +
                ", arriveTime=" + arriveTime +
                ", warehouseName='" + warehouseName + '\'' +
                '}';
    }
}
