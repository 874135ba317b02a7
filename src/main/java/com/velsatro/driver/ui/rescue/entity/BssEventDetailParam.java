/*
 * Request body extending BaseParam, with the single event id fixed at construction.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;

/**
 * 投诉事件详情入参
 */
public class BssEventDetailParam extends BaseParam {
    private String eventId;

    public BssEventDetailParam(String eventId) {
        this.eventId = eventId;
    }
}
