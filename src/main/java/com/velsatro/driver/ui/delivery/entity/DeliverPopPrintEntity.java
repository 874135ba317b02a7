/*
 * Serializable, read-only data for printing one POP delivery slip: store, receiver, dates, driver
 * and service contacts, and the waybills with their package counts. Every scalar is a string,
 * dates included, so they print as given with no formatting here.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * POP配送打印信息
 */
public class DeliverPopPrintEntity implements Serializable {
    private String customerId;
    private String customerName;//门店
    private String receiverName;//收货人
    private String receiverPhone;
    private String receiverAddress;
    private String deliveryTime;//配送日期
    private String printTime;//打印时间
    private String driverName;
    private String driverPhone;
    private String servicePhone;//客服电话
    /**
     * The field has no initializer, so it is null until filled. Check it before iterating.
     */
    private List<DeliverPopPrintWayBillEntity> waybillList;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public List<DeliverPopPrintWayBillEntity> getWaybillList() {
        return waybillList;
    }

    /**
     * Same shape as the waybill class in DeliverPopListEntity but a separate type, so one cannot
     * be passed in place of the other.
     */
    public static class DeliverPopPrintWayBillEntity implements Serializable {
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
