/*
 * Request parameters for a rescue driver query. They carry the current user's number and phone
 * along with an event id and free-text content.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.common.sp.UserHelper;

/**
 * 查询救援司机信息入参
 */
public class RescueDriverParam extends BaseParam {
    /**
     * These initializers run on every construction, before either constructor body, so each
     * instance keeps UserHelper's values as of its creation.
     */
    public String driverNo = UserHelper.getUserNo();
    public String driverPhone = UserHelper.getPhone();
    private long eventId;
    private String content;

    public RescueDriverParam() {
    }

    public RescueDriverParam(String content, long eventId) {
        this.content = content;
        this.eventId = eventId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
