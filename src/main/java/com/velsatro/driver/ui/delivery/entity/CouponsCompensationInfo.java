/*
 * Describes a coupon-based compensation for one receiving customer. It holds the delivery time as
 * a long, the customer's id and name, a distributed amount as text, the coupons issued as
 * CouponInfo items and the reasons as ReduceReasonInfo items. It only holds data through getters
 * and setters. Serializing an instance also writes both lists, so their elements must be
 * serializable as well.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 电子券赔付实体类
 **/
public class CouponsCompensationInfo implements Serializable {
    /**
     * deliveryTime : 0
     * receiveCustomerId :
     * receiveCustomerName :
     * distributeMoney :
     * couponList : [{"couponId":"","useCondition":"","couponMoney":""}]
     * compensateReasonList : [{"reduceReason":"","reduceReasonTxt":""}]
     */

    private long deliveryTime;
    private String receiveCustomerId;
    private String receiveCustomerName;
    /**
     * Kept as text like the coupon amounts, so no number format or range is enforced here.
     */
    private String distributeMoney;
    /**
     * Both lists stay null until a setter or a deserializer fills them, so check for null before
     * iterating.
     */
    private List<CouponInfo> couponList;
    private List<ReduceReasonInfo> compensateReasonList;

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getDistributeMoney() {
        return distributeMoney;
    }

    public void setDistributeMoney(String distributeMoney) {
        this.distributeMoney = distributeMoney;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public List<ReduceReasonInfo> getCompensateReasonList() {
        return compensateReasonList;
    }

    public void setCompensateReasonList(List<ReduceReasonInfo> compensateReasonList) {
        // The given list is stored by reference, so later changes made by the caller show through
        // the getter.
        this.compensateReasonList = compensateReasonList;
    }
}
