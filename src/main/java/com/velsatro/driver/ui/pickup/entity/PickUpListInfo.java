/*
 * One row of the driver's pick-up list, holding customer, address, payment, count and status
 * fields as received, plus two derived getters that turn numeric codes into display labels.
 * getPayType reads paymentType and getPickingStatus reads status; each returns an empty string for
 * a code it does not know, so its result can be shown without a null check. Amounts, counts and
 * coordinates are kept as strings and are never parsed here, and toString prints only part of the
 * state.
 */
package com.velsatro.driver.ui.pickup.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets rows be passed where Java serialization is required; with no
 * serialVersionUID declared, the runtime computes a default one from the class shape.
 */
public class PickUpListInfo implements Serializable {


    /**
     * 支付方式名称
     */
    private String paymentName;
    /**
     * 客户ID
     */
    private String customerId;
    /**
     * 客户经度
     */
    private String customerLongitude;
    /**
     * 客户纬度
     */
    private String customerLatitude;
    /**
     * 服务名
     */
    private String serviceName;
    /**
     * 配送时间
     */
    private String deliveryTime;
    /**
     * 退货金额
     */
    private String returnApplyAmount;
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 拣货单终态，1为终态，0非终态
     */
    private int status;

    /**
     * 拣货单批量打印任务名称
     */
    private String batchName;
    /**
     * 外部系统拣货单号
     */
    private String disPickUpNo;
    /**
     * 商品数量
     */
    private String commodityCount;
    /**
     * 物料数量
     */
    private String materialCount;
    /**
     * 拣货单地址
     */
    private String address;
    /**
     * 费用金额
     */
    private String money;
    /**
     * 是否关联拣货
     */
    private int isRelPickUp;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 支付类型
     */
    private int paymentType;
    /**
     * 子单号
     */
    private String taskbillNo;

    /**
     * 收件人姓名
     */
    private String receiverName;

    /**
     * 收件人电话
     */
    private String telephone;


    /**
     * Maps paymentType to a Chinese label: 1001 gives "现金", 1000 gives "账期", 2005 gives "余额退款",
     * and any other value, including 0 on an object whose type was never set, gives an empty
     * string. For example, setPaymentType(2005) followed by getPayType() returns "余额退款".
     */
    public String getPayType() {
        switch (paymentType) {
            case 1001:
                return "现金";
            case 1000:
                return "账期";
            case 2005:
                return "余额退款";
            default:
                return "";
        }
    }


    /**
     * Turns status into a label: 0 yields "未取件", 1 yields "已完成", anything else an empty string.
     * Because an int field starts at 0, a row whose status was never set reads as not yet picked
     * up.
     */
    public String getPickingStatus() {
        switch (status) {
            case 0:
                return "未取件";
            case 1:
                return "已完成";
            default:
                return "";
        }
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Coordinates are strings, so a caller that needs numbers must parse them and handle null or
     * malformed text itself.
     */
    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(String customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(String customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * The return amount is kept as text, exactly as set, with no numeric check.
     */
    public String getReturnApplyAmount() {
        return returnApplyAmount;
    }

    public void setReturnApplyAmount(String returnApplyAmount) {
        this.returnApplyAmount = returnApplyAmount;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Any int is accepted for this flag; nothing here limits it to 0 or 1.
     */
    public void setIsRelPickUp(int isRelPickUp) {
        this.isRelPickUp = isRelPickUp;
    }

    public int getIsRelPickUp() {
        return isRelPickUp;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Setting paymentType changes what getPayType returns; paymentName is a separate field and is
     * not kept in step with it.
     */
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setDisPickUpNo(String disPickUpNo) {
        this.disPickUpNo = disPickUpNo;
    }

    public String getDisPickUpNo() {
        return disPickUpNo;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Counts are strings, so "3" and "03" are stored as different values and nothing adds or
     * compares them here.
     */
    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getCommodityCount() {
        return commodityCount;
    }

    public void setMaterialCount(String materialCount) {
        this.materialCount = materialCount;
    }

    public String getMaterialCount() {
        return materialCount;
    }

    /**
     * status drives getPickingStatus; values other than 0 and 1 are stored but display as an empty
     * label.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String toString() {
        // Prints twelve fields; paymentName, customerId, the coordinates, serviceName,
        // deliveryTime, returnApplyAmount, receiverName and telephone are left out, and status
        // appears under the key isRemoteCheckedDone. Quoted fields show a null as 'null' in
        // quotes, while money and the counts show it bare.
        return "PickUpListInfo{" +
                "batchName='" + batchName + '\'' +
                ", taskbillNo='" + taskbillNo + '\'' +
                ", address='" + address + '\'' +
                ", isRelPickUp=" + isRelPickUp +
                ", customerName='" + customerName + '\'' +
                ", paymentType=" + paymentType +
                ", pickUpNo='" + pickUpNo + '\'' +
                ", disPickUpNo='" + disPickUpNo + '\'' +
                ", money=" + money +
                ", commodityCount=" + commodityCount +
                ", materialCount=" + materialCount +
                ", isRemoteCheckedDone=" + status +
                '}';
    }
}
