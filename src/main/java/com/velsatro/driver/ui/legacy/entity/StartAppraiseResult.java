/*
 * Holds the choices for starting an appraisal: the delivered times available, as Strings, and the
 * customer labels.
 */
package com.velsatro.driver.ui.legacy.entity;

import java.util.ArrayList;

public class StartAppraiseResult {

    /**
     * 预约签收时间（开柜时间）
     */
    private ArrayList<String> deliveredTimeList;

    /**
     * 用户评价类表
     */
    private ArrayList<CustomerLabelInfo> customerLabelList;


    /**
     * Both lists are returned as stored, so each is null until it is set and needs a check before
     * iterating.
     */
    public ArrayList<String> getDeliveredTimeList() {
        return deliveredTimeList;
    }

    public void setDeliveredTimeList(ArrayList<String> deliveredTimeList) {
        this.deliveredTimeList = deliveredTimeList;
    }

    public ArrayList<CustomerLabelInfo> getCustomerLabelList() {
        return customerLabelList;
    }

    public void setCustomerLabelList(ArrayList<CustomerLabelInfo> customerLabelList) {
        this.customerLabelList = customerLabelList;
    }
}
