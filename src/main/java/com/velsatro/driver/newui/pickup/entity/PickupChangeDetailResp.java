/*
 * Details of a rescheduled or stopped pickup, with reason, remark, new time and pictures.
 * expectTime is a long whose unit is not stated here, and it reads 0 when unset.
 */
package com.velsatro.driver.newui.pickup.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 改期/终止取件详情
 */
public class PickupChangeDetailResp implements BaseEntity {
    private String reason;//原因
    private String remark;//备注
    private long expectTime;//改期时间
    private List<String> pictureUri;//图片

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public List<String> getPictureUri() {
        return pictureUri;
    }
}
