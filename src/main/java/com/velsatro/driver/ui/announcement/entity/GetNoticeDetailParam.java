/*
 * Request body for the notice detail call: the BaseParam fields plus the noticeId to fetch.
 */
package com.velsatro.driver.ui.announcement.entity;

import com.velsatro.driver.base.BaseParam;

public class GetNoticeDetailParam extends BaseParam {
    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
