/*
 * Pairs a bill number with an int count for the detail pop-up shown when delivery continues. It is
 * a plain Serializable holder with getters and setters, and num reads 0 until it is set.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * 继续配送 弹出详情信息
 */
public class DeliverPopStoreDetailEntity implements Serializable {
    private String billNo;
    private int num;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
