/*
 * Request parameters for listing rescue events, identifying the calling driver by number and
 * phone.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.common.sp.UserHelper;

/**
 * 救援事件列表入参
 */
public class RescueEventParam extends BaseParam {
    /**
     * 调用方
     */
    private String driverNo = UserHelper.getUserNo();
    private String driverPhone = UserHelper.getPhone();

    public RescueEventParam() {
    }


    /**
     * The field initializers still call UserHelper first. The arguments then overwrite both
     * values, with null if null is passed.
     */
    public RescueEventParam(String driverNo, String driverPhone) {
        this.driverNo = driverNo;
        this.driverPhone = driverPhone;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
