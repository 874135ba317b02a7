/*
 * Request parameters for fetching one rescue event's detail: the event id plus the current user's
 * number and phone, which are taken from UserHelper when the object is built.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.common.sp.UserHelper;

/**
 * 救援事件详情入参
 */
public class RescueEventDetailParam extends BaseParam {
    private String driverNo = UserHelper.getUserNo();
    private String driverPhone = UserHelper.getPhone();
    private long eventId;

    public RescueEventDetailParam() {
    }
    /**
     * The no-argument form leaves eventId at 0 and this one sets it; in both, driverNo and
     * driverPhone still come from their initializers.
     */
    public RescueEventDetailParam(long eventId) {
        this.eventId = eventId;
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

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
