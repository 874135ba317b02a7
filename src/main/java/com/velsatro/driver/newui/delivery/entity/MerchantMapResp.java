/*
 * Wraps a map response: total and finished customer counts plus the list of MerchantMapEntity
 * entries, with no check that the counts match the list size.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class MerchantMapResp implements BaseEntity {

    private int totalCustomerNum;
    private int totalFinishedNum;
    private List<MerchantMapEntity> customerInfoList;

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public int getTotalFinishedNum() {
        return totalFinishedNum;
    }

    public void setTotalFinishedNum(int totalFinishedNum) {
        this.totalFinishedNum = totalFinishedNum;
    }

    /**
     * The property is exposed as customerList while the field is customerInfoList; the list
     * reference is stored and returned as is.
     */
    public List<MerchantMapEntity> getCustomerList() {
        return customerInfoList;
    }

    public void setCustomerList(List<MerchantMapEntity> customerList) {
        this.customerInfoList = customerList;
    }
}
