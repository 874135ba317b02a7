/*
 * Holds the customer, receiver and seller details for one task bill, plus display data: labels,
 * tips and a joined waybill string. conver turns this object into a CustomerBean by copying twenty
 * scalar fields one to one, and it leaves out labels, tips and waybillNos. Every other method only
 * stores or returns a field. Values therefore arrive through the setters and leave either through
 * the getters or through conver.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.plugin.deliver.dao.bean.CustomerBean;

import java.util.List;

public class CustomerInfo implements BaseEntity {

    private String receiveCustomerId;
    private String receiveCustomerName;
    private String receiverAddress;
    private String remark;
    private String sellerId;
    private String sellerName;
    private String sellerPhone;
    private String taskbillNo;
    /**
     * Coordinates are kept as strings and copied to CustomerBean unparsed, so they are not
     * converted or range-checked here.
     */
    private String receiveLatitude;
    private String receiveLongitude;
    private String receiverName;
    private String receiverPhone;
    /**
     * isEnableDelivery is an int while isDriverCollection just below is a String. conver passes
     * each to CustomerBean in its own type, so checks must compare the first with a number and the
     * second with a string.
     */
    private int    isEnableDelivery;
    private String isDriverCollection;
    /**
     * An object whose setter was never called reads 0 here, which is the same as the explicit
     * not-private-sea value.
     */
    private int    privateSea;//是否是私海客户：0代表不是私海客户，1代表是
    private String customerUniqueKey;//商家客户id唯一标识
    /**
     * 顾客类型：1 公共顾客，2 一次性顾客，3 正式顾客, 6 无效顾客 7 dzk试用客户
     */
    private String customerStatus;

    /**
     * 商家商品要求上传照片：
     * 0 无
     * 1 需要导购员送货照片和顾客验货照片进入交易
     * 2 需要出货照片和顾客验货照片进入交易
     */
    private int    photoEnable;

    /***
     *跟单员标签
     */
    private List<LabelEntity> labels;

    /***
     *配送手势tips:比如：扫码送达 等
     */
    private List<String> tips;

    /**
     * Carried to CustomerBean by conver, unlike the labels and tips declared just above it.
     */
    private int isShowDeliveryScan;

    /***
     * waybillNo 拼接起来
     */
    private String waybillNos;


    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    /**
     * The parameter is named receiverId but its value goes into receiveCustomerId, not into
     * receiverName or receiverPhone.
     */
    public void setReceiveCustomerId(String receiverId) {
        this.receiveCustomerId = receiverId;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    /**
     * 面单期望送达日期
     */
    private String customerFacade;

    /**
     * customerFacade is declared between the methods, yet it is an ordinary instance field and
     * conver copies it like the others.
     */
    public String getCustomerFacade() {
        return customerFacade;
    }

    public void setCustomerFacade(String customerFacade) {
        this.customerFacade = customerFacade;
    }

    public int getPhotoEnable() {
        return photoEnable;
    }

    public void setPhotoEnable(int photoEnable) {
        this.photoEnable = photoEnable;
    }

    /**
     * Status codes are numbers held as a String, so a check for a given code must compare against
     * its string form, for example "3" rather than 3.
     */
    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(String receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(String receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getIsEnableDelivery() {
        return isEnableDelivery;
    }

    public void setIsEnableDelivery(int isEnableDelivery) {
        this.isEnableDelivery = isEnableDelivery;
    }


    public String getIsDriverCollection() {
        return isDriverCollection;
    }

    public void setIsDriverCollection(String isDriverCollection) {
        this.isDriverCollection = isDriverCollection;
    }

    public int getPrivateSea() {
        return privateSea;
    }

    public void setPrivateSea(int privateSea) {
        this.privateSea = privateSea;
    }

    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object. It is null until
     * setLabels is called.
     */
    public List<LabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelEntity> labels) {
        this.labels = labels;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public int getIsShowDeliveryScan() {
        return isShowDeliveryScan;
    }

    public void setIsShowDeliveryScan(int isShowDeliveryScan) {
        this.isShowDeliveryScan = isShowDeliveryScan;
    }

    /**
     * Returns the joined waybill numbers exactly as set. This class neither builds nor splits that
     * string.
     */
    public String getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(String waybillNos) {
        this.waybillNos = waybillNos;
    }

    /**
     * Builds a new CustomerBean on each call and sets each copied field by name, from
     * customerStatus through isShowDeliveryScan. The copy is taken at call time, so a later setter
     * call on this object does not reach a bean that was already returned. Two calls give two
     * separate beans.
     */
    public CustomerBean conver() {
        CustomerBean customerBean = new CustomerBean();
        customerBean.setCustomerStatus(customerStatus);
        customerBean.setPhotoEnable(photoEnable);
        customerBean.setReceiveCustomerId(receiveCustomerId);
        customerBean.setReceiveCustomerName(receiveCustomerName);
        customerBean.setReceiveLatitude(receiveLatitude);
        customerBean.setReceiveLongitude(receiveLongitude);
        customerBean.setReceiverAddress(receiverAddress);
        customerBean.setReceiverName(receiverName);
        customerBean.setReceiverPhone(receiverPhone);
        customerBean.setRemark(remark);
        customerBean.setSellerId(sellerId);
        customerBean.setSellerName(sellerName);
        customerBean.setSellerPhone(sellerPhone);
        customerBean.setCustomerFacade(customerFacade);
        customerBean.setTaskbillNo(taskbillNo);
        customerBean.setIsDriverCollection(isDriverCollection);
        customerBean.setIsEnableDelivery(isEnableDelivery);
        customerBean.setPrivateSea(privateSea);
        customerBean.setCustomerUniqueKey(customerUniqueKey);
        customerBean.setIsShowDeliveryScan(isShowDeliveryScan);
        return customerBean;
    }
}
