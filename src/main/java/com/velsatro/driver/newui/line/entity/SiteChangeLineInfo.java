/*
 * A line the driver can switch to, with its id, name, merchant count and driver name. Only the
 * check flag can be changed, so callers can track selection on the object itself.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 可换站线
 */
public class SiteChangeLineInfo implements BaseEntity {
    //站线id
    private String lineId;
    //站线名称
    private String lineName;
    //商户数
    private String customerCount;
    //司机姓名
    private String driverName;
    //是否选中
    private boolean check;

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getDriverName() {
        return driverName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
