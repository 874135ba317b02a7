/*
 * Serializable record for one waybill row of the departure list, holding receiver and sender
 * contacts, location, sorting code, task and status values. Numeric codes such as status, type and
 * flags are kept as ints and coordinates as Strings, exactly as set, with no checks or conversion.
 * Because the class is Serializable, any field added must have a serializable type, or writing an
 * instance fails with NotSerializableException.
 */
package com.velsatro.driver.ui.legacy.entity;

import java.io.Serializable;

/**
 * 出仓页面的运单列表
 */
public class DepartureDetailsListInfo implements Serializable {

    /**
     * 承诺揽投时效
     */
    private int isPromise;

    /**
     * 期望时效
     */
    private String expectReceiveTime;

    /**
     * 收件人名称
     */
    private String receiveCustomerName;

    /**
     * 收件人ID
     */
    private String receiveCustomerId;

    /**
     * 收件地址
     */
    private String receiverDetailAddress;

    /**
     * 收货人电话
     */
    private String receiverPhone;

    /**
     * 发货人电话
     */
    private String sellerPhone;

    /**
     * 发货人名称
     */
    private String sellerName;

    /**
     * 排序码
     */
    private String departureSortingSeq;

    /**
     * 运单类型
     */
    private int waybillType;

    /**
     * 运单任务编号
     */
    private String taskNo;

    /**
     * 运单状态
     */
    private int waybillStatus;

    /**
     * 妥投时间
     */
    private int deliveredTime;

    /**
     * 自增id
     */
    private int seq;

    /**
     * 运单号
     */
    private String waybillNo;

    /**
     * 是否是何时达订单
     */
    private int isDistributeNight;

    /**
     * 已拍钥匙照数量
     */
    private int keyCount;

    /**
     * 收货位置经纬度
     */
    private String receiveLongitude;
    /**
     * Latitude, like receiveLongitude, is a String. Nothing here parses either one into a number,
     * so they must be converted before they are used as coordinates.
     */
    private String receiveLatitude;
    /**
     * A String, unlike the int flag isDistributeNight; the two are set separately, and the class
     * does not keep them consistent.
     */
    private String nightDistributeType ;//何时达配送类型

    /**
     * 运单来源
     */
    private String orderSource;

    /**
     * 运单任务类型
     */
    private String waybillTaskType;

    /**
     * isPromise is an int rather than a boolean; whatever value is set is returned, and it is 0
     * when never set.
     */
    public int getIsPromise() {
        return isPromise;
    }

    public void setIsPromise(int isPromise) {
        this.isPromise = isPromise;
    }

    /**
     * expectReceiveTime is text; this class never parses it into a time.
     */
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

    /**
     * Receiver and seller phones are Strings, so leading zeros and symbols are kept exactly as
     * given.
     */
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

    /**
     * Kept as a String, so ordering by it with String methods compares text: "10" sorts before
     * "9".
     */
    public String getDepartureSortingSeq() {
        return departureSortingSeq;
    }

    public void setDepartureSortingSeq(String departureSortingSeq) {
        this.departureSortingSeq = departureSortingSeq;
    }

    /**
     * waybillType and waybillStatus are raw int codes, and this class does not define what their
     * values mean.
     */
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

    /**
     * deliveredTime is an int, unlike the String expectReceiveTime, and the class does not state
     * what unit it counts in.
     */
    public int getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(int deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    /**
     * seq is only stored here; no code in this class assigns or increments it.
     */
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

    /**
     * isDistributeNight is an int flag, and any int is kept as given.
     */
    public void setIsDistributeNight(int isDistributeNight) {
        this.isDistributeNight = isDistributeNight;
    }

    public int getKeyCount() {
        return keyCount;
    }

    /**
     * keyCount is a plain int counter that is not checked against anything else in this record.
     */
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

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * waybillTaskType and orderSource are free-form Strings, and nothing here restricts their
     * values.
     */
    public String getWaybillTaskType() {
        return waybillTaskType;
    }

    public void setWaybillTaskType(String waybillTaskType) {
        this.waybillTaskType = waybillTaskType;
    }

    @Override
    public String toString() {
        // Prints most fields, starting with expectReceiveTime; isPromise and waybillTaskType are
        // not included, so they never show up in this text.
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
                ", orderSource='" + orderSource + '\'' +
                '}';
    }
}
