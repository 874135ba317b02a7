/*
 * Write-only request body recording how a complaint event was handled: the event id plus the
 * result text and its code, all set through setters.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;

/**
 * 投诉事件处理入参
 */
public class HandleBssEventParam extends BaseParam {
    private String eventId;
    private String handleResult;//处理结果
    private String handleResultCode;//处理结果编码

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public void setHandleResultCode(String handleResultCode) {
        this.handleResultCode = handleResultCode;
    }
}
