/*
 * One load quota with its name, the total allowed and the amount already loaded, all strings, so
 * progress needs parsing first.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 载货定额
 */
public class SubQuotas implements BaseEntity {
    //名称
    private String name;
    //定额
    private String total;
    //已装
    private String subTotal;

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
