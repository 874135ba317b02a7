/*
 * Serializable holder for one delivery stop of a departure. It carries the receiver's name, id,
 * address, phone numbers and coordinates, the seller's contact, waybill and task numbers, sequence
 * values, status codes and night-delivery fields. It has no logic beyond paired getters and
 * setters and a toString for logging, so a String field is null and an int field is 0 until
 * something sets it. No serialVersionUID is declared, so Java derives one from the class shape;
 * adding, removing or retyping a field makes previously serialized instances unreadable.
 */
package com.velsatro.driver.plugin.order.entity;

import java.io.Serializable;

public class DepartureDetailsListInfo implements Serializable {

    /**
     * Kept as a String, so turning it into a time is left to whoever reads it.
     */
    private String expectReceiveTime;  //期望收货时间
    private String receiveCustomerId;  //收货人客户id
    private String receiveCustomerName;  //收货人客户名称
    private String receiverDetailAddress;  //收货人客户地址
    private String receiverPhone;  //收货人客户电话

    private String sellerPhone;//商户电话
    private String sellerName; //商户名称

    /**
     * This sorting sequence is a String while seq is an int. They are separate values, and neither
     * is derived from the other here.
     */
    private String departureSortingSeq;
    /**
     * Int codes such as waybillType, waybillStatus and isPromise read as 0 when never set, so a 0
     * cannot be told apart from a missing value.
     */
    private int waybillType;
    private String taskNo;
    private int waybillStatus;
    /**
     * Held as an int, unlike the String expectReceiveTime, so it can only carry values within the
     * int range.
     */
    private int deliveredTime;

    private int isPromise;

    public int getIsPromise() {
        return isPromise;
    }

    public void setIsPromise(int isPromise) {
        this.isPromise = isPromise;
    }

    private int seq;
    private String waybillNo;


    public String getExpectReceiveTime() {
        return expectReceiveTime;
    }

    public void setExpectReceiveTime(String expectReceiveTime) {
        this.expectReceiveTime = expectReceiveTime;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getDepartureSortingSeq() {
        return departureSortingSeq;
    }

    public void setDepartureSortingSeq(String departureSortingSeq) {
        this.departureSortingSeq = departureSortingSeq;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public int getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(int deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getIsDistributeNight() {
        return isDistributeNight;
    }

    public void setIsDistributeNight(int isDistributeNight) {
        this.isDistributeNight = isDistributeNight;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public String getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(String receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public String getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(String receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getNightDistributeType() {
        return nightDistributeType;
    }

    public void setNightDistributeType(String nightDistributeType) {
        this.nightDistributeType = nightDistributeType;
    }

    /**
     * These fields are declared after their accessors. Where a field sits inside a Java class has
     * no effect on its behaviour.
     */
    private int isDistributeNight;
    private int keyCount;
    /**
     * Coordinates are Strings, so a caller needing numbers must parse them and handle null or
     * non-numeric text.
     */
    private String receiveLongitude; //配送经度

    private String receiveLatitude;//配送纬度
    private String nightDistributeType;//夜配类型

    @Override
    public String toString() {
        // Lists every field except isPromise, waybillTaskType and receiverShowPhone. A newly added
        // field appears in this output only if appended by hand.
        return "DepartureDetailsListInfo{" +
                "expectReceiveTime='" + expectReceiveTime + '\'' +
                ", receiveCustomerId='" + receiveCustomerId + '\'' +
                ", receiveCustomerName='" + receiveCustomerName + '\'' +
                ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", sellerPhone='" + sellerPhone + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", departureSortingSeq='" + departureSortingSeq + '\'' +
                ", waybillType=" + waybillType +
                ", taskNo='" + taskNo + '\'' +
                ", waybillStatus=" + waybillStatus +
                ", deliveredTime=" + deliveredTime +
                ", seq=" + seq +
                ", waybillNo='" + waybillNo + '\'' +
                ", isDistributeNight=" + isDistributeNight +
                ", keyCount=" + keyCount +
                ", receiveLongitude='" + receiveLongitude + '\'' +
                ", receiveLatitude='" + receiveLatitude + '\'' +
                ", nightDistributeType='" + nightDistributeType + '\'' +
                ", orderSource='"+orderSource+'\'' +
                '}';
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    private  String orderSource;

    public String getWaybillTaskType() {
        return waybillTaskType;
    }

    public void setWaybillTaskType(String waybillTaskType) {
        this.waybillTaskType = waybillTaskType;
    }

    private String waybillTaskType;

    public String getReceiverShowPhone() {
        return receiverShowPhone;
    }

    public void setReceiverShowPhone(String receiverShowPhone) {
        this.receiverShowPhone = receiverShowPhone;
    }

    /**
     * A value separate from receiverPhone; nothing in this class links or copies one into the
     * other.
     */
    private String receiverShowPhone;
}
