/*
 * Describes one pickup on a sub-waybill: the receiving customer's id and name, a pickup number and
 * a text description of the goods. All four values are strings with plain accessors, and the class
 * is Serializable so a pickup can be passed as one object.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * @Description: 子运单揽件的JSON
 **/
public class PickUpInfo implements Serializable {

    /**
     * pickUpNo : 1
     * pickGoods : 刷卡机一台
     */

    private String receiveCustomerId;
    private String receiveCustomerName;
    /**
     * The pickup number is text even though the sample value is a digit, so compare it as a
     * string, not as an int.
     */
    private String pickUpNo;
    private String pickGoods;

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getPickGoods() {
        return pickGoods;
    }

    public void setPickGoods(String pickGoods) {
        this.pickGoods = pickGoods;
    }
}
