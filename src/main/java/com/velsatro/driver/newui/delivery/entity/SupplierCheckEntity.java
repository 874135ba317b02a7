/*
 * Describes one supplier in a check list: name, id, phone, waybill numbers, an int status, three
 * product counts and a selection flag, each with a plain getter and setter. Instances are the
 * elements of the verification list in SupplierCheckResp.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class SupplierCheckEntity implements BaseEntity {

    private String supplierName;
    private long supplierId;
    private String supplierPhone;
    private String waybillNos;
    private int status;
    /**
     * The total, received and unreceived product counts are strings set independently; nothing
     * here derives one from the others or checks that received plus unreceived equals the total.
     */
    private String totalProductNum;
    private String receiveProductNum;
    private String unReceiveProductNum;
    /**
     * Starts false; the field is named isSelected, but its accessors isSelected() and
     * setSelected() describe a bean property called selected.
     */
    private boolean isSelected;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(String waybillNos) {
        this.waybillNos = waybillNos;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalProductNum() {
        return totalProductNum;
    }

    public void setTotalProductNum(String totalProductNum) {
        this.totalProductNum = totalProductNum;
    }

    public String getReceiveProductNum() {
        return receiveProductNum;
    }

    public void setReceiveProductNum(String receiveProductNum) {
        this.receiveProductNum = receiveProductNum;
    }

    public String getUnReceiveProductNum() {
        return unReceiveProductNum;
    }

    public void setUnReceiveProductNum(String unReceiveProductNum) {
        this.unReceiveProductNum = unReceiveProductNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
