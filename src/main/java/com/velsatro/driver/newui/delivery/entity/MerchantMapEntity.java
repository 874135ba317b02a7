/*
 * Carries one customer entry of a delivery task as plain mutable data: task and customer ids, the
 * receiver's contact details and coordinates, waybill, pickup and replenish counts, a parking spot
 * with its check-in radius, and several int status codes. Every getter and setter stores or
 * returns one field unchanged, so no method validates, converts or links one field to another.
 * Instances are gathered in the list held by MerchantMapResp. Coordinates and number lists stay
 * strings, so any parsing is done by the code that reads them.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class MerchantMapEntity implements BaseEntity {

    /**
     * Codes 0 and 1 for an in-progress and a finished pickup/replenish state; they are plain ints,
     * so a status field holding any other value is not rejected here.
     */
    public static final int MERCHANT_PICKUP_REPLENISH_ING = 0;
    public static final int MERCHANT_PICKUP_REPLENISH_DONE = 1;

    private String taskItemNo;
    private int addtionTaskCount;
    private long tag;

    private String taskbillNo;
    /**
     * 接单人名称
     */
    private String receiveCustomerName;
    /**
     * 接单人id
     */
    private long receiveCustomerId;
    /**
     * 接单人电话号码
     */
    private String receiverPhone;
    /**
     * 接单人经度
     */
    private String receiveLongitude;
    /**
     * 接单人纬度
     */
    private String receiveLatitude;

    /**
     * 接单人地址
     */
    private String receiverAddress;
    /**
     * 运单数量
     */
    private int waybillNum;
    /**
     * 取货数量
     */
    private int pickUpNum;

    /**
     * Nothing here ties replenishNum to waybillNum or pickUpNum, so a caller that needs a total
     * must add the three itself.
     */
    private int replenishNum;
    /**
     * 预计交货时间
     */
    private String expectDeliveredTime;
    /**
     * 配送顺序
     */
    private String distSeqStr;

    /**
     * The parking spot has its own string coordinates, separate from the receiver's, and they must
     * be parsed before any distance can be compared with parkingSpotRadius.
     */
    private String parkingSpotLatitude;//停车点纬度

    private String parkingSpotLongitude;//停车点经度

    /**
     * Stored as given with no unit conversion, so getParkingSpotRadius returns whatever unit the
     * sender used.
     */
    private double parkingSpotRadius;//签到范围

    private int parkingSpotType;//区分停车点

    /**
     * minDistSeq is an int while distSeqStr is a string, and the two are stored independently, so
     * updating one never changes the other.
     */
    private int minDistSeq;
    private int driverParkingTimes;//当前司机到这个地点的停靠次数
    private int parkingDrivers;//当前停车点的司机数量

    /**
     * The numeric code and its text are set by separate setters; changing one leaves the other as
     * it was.
     */
    private int customerStatus; //当前客户的状态
    private String customerStatusStr;

    /**
     * Waybill and pickup numbers are each held in one string rather than a list, so any splitting
     * is left to the reader of the field.
     */
    private String waybillNos;
    private String pickUpNos;


    public String getTaskItemNo() {
        return taskItemNo;
    }

    public void setTaskItemNo(String taskItemNo) {
        this.taskItemNo = taskItemNo;
    }

    public int getAddtionTaskCount() {
        return addtionTaskCount;
    }

    public void setAddtionTaskCount(int addtionTaskCount) {
        this.addtionTaskCount = addtionTaskCount;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public long getReceiveCustomerId() {
        return receiveCustomerId;
    }

    /**
     * Takes an int, which Java widens into the long field, while getReceiveCustomerId returns a
     * long; passing a long here needs a cast at the call site.
     */
    public void setReceiveCustomerId(int receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public int getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(int waybillNum) {
        this.waybillNum = waybillNum;
    }

    public int getPickUpNum() {
        return pickUpNum;
    }

    public void setPickUpNum(int pickUpNum) {
        this.pickUpNum = pickUpNum;
    }

    public int getReplenishNum() {
        return replenishNum;
    }

    public void setReplenishNum(int replenishNum) {
        this.replenishNum = replenishNum;
    }

    public String getExpectDeliveredTime() {
        return expectDeliveredTime;
    }

    public void setExpectDeliveredTime(String expectDeliveredTime) {
        this.expectDeliveredTime = expectDeliveredTime;
    }

    public String getDistSeqStr() {
        return distSeqStr;
    }

    public void setDistSeqStr(String distSeqStr) {
        this.distSeqStr = distSeqStr;
    }

    public String getParkingSpotLongitude() {
        return parkingSpotLongitude;
    }

    public void setParkingSpotLongitude(String parkingSpotLongitude) {
        this.parkingSpotLongitude = parkingSpotLongitude;
    }

    public String getParkingSpotLatitude() {
        return parkingSpotLatitude;
    }

    public void setParkingSpotLatitude(String parkingSpotLatitude) {
        this.parkingSpotLatitude = parkingSpotLatitude;
    }

    public double getParkingSpotRadius() {
        return parkingSpotRadius;
    }

    public void setParkingSpotRadius(double parkingSpotRadius) {
        this.parkingSpotRadius = parkingSpotRadius;
    }

    public int getParkingSpotType() {
        return parkingSpotType;
    }

    public void setParkingSpotType(int parkingSpotType) {
        this.parkingSpotType = parkingSpotType;
    }

    public int getDriverParkingTimes() {
        return driverParkingTimes;
    }

    public void setDriverParkingTimes(int driverParkingTimes) {
        this.driverParkingTimes = driverParkingTimes;
    }

    public int getParkingDrivers() {
        return parkingDrivers;
    }

    public void setParkingDrivers(int parkingDrivers) {
        this.parkingDrivers = parkingDrivers;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerStatusStr() {
        return customerStatusStr;
    }

    public void setCustomerStatusStr(String customerStatusStr) {
        this.customerStatusStr = customerStatusStr;
    }

    public int getMinDistSeq() {
        return minDistSeq;
    }

    public void setMinDistSeq(int minDistSeq) {
        this.minDistSeq = minDistSeq;
    }

    private String customerUniqueKey;
    /**
     * A new instance starts pickUpStatus and replenishStatus at 0, the same value as
     * MERCHANT_PICKUP_REPLENISH_ING.
     */
    private int pickUpStatus;
    private int replenishStatus;
    /**
     * privateSea and pickupSwitch stay 0 until set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int privateSea;
    private int pickupSwitch;

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public void setPickUpStatus(int pickUpStatus) {
        this.pickUpStatus = pickUpStatus;
    }

    public int getReplenishStatus() {
        return replenishStatus;
    }

    public void setReplenishStatus(int replenishStatus) {
        this.replenishStatus = replenishStatus;
    }

    public int getPrivateSea() {
        return privateSea;
    }

    public void setPrivateSea(int privateSea) {
        this.privateSea = privateSea;
    }

    public int getPickupSwitch() {
        return pickupSwitch;
    }

    public void setPickupSwitch(int pickupSwitch) {
        this.pickupSwitch = pickupSwitch;
    }

    public String getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(String waybillNos) {
        this.waybillNos = waybillNos;
    }

    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }

    public String getPickUpNos() {
        return pickUpNos;
    }

    public void setPickUpNos(String pickUpNos) {
        this.pickUpNos = pickUpNos;
    }
}
