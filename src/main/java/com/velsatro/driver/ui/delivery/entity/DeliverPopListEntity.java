/*
 * Serializable, read-only record of one group-leader stop in POP delivery. It holds identity,
 * contact, address and coordinates, a package count, a status code and the waybills delivered
 * there. The nested class gives each waybill's number and its own package count.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * POP配送团长（商户）
 */
public class DeliverPopListEntity implements Serializable {
    private String customerId;
    private String customerName;//团长名称
    private String receiverPhone;//联系电话
    private String receiverAddress;//配送地址
    /**
     * Latitude and longitude are strings, so parse them before any numeric use.
     */
    private String receiveLatitude;
    private String receiveLongitude;
    /**
     * This is a separate field, so nothing here makes it equal to the sum of the waybills' package
     * counts.
     */
    private int packageNum;//包裹数量
    private int status;//1 配送中
    private List<DeliverWayBillEntity> waybillList;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiveLatitude() {
        return receiveLatitude;
    }

    public String getReceiveLongitude() {
        return receiveLongitude;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public int getStatus() {
        return status;
    }

    public List<DeliverWayBillEntity> getWaybillList() {
        return waybillList;
    }

    public static class DeliverWayBillEntity implements Serializable {
        private String waybillNo;
        private int packageNum;

        public String getWaybillNo() {
            return waybillNo;
        }

        public int getPackageNum() {
            return packageNum;
        }
    }
}
