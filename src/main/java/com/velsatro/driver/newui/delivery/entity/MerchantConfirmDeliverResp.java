/*
 * Extends BaseAddtionTaskResult with three values: an alert text, an alert type and a check
 * result. Both ints read 0 when unset. No code here maps their values to meanings, so callers
 * decide what each code leads to.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;

/**
 * 确认送达后响应
 */
public class MerchantConfirmDeliverResp extends BaseAddtionTaskResult {
    /**
     * alterMessage
     *  <p>提示信息</p>
     */
    private String alterMessage;

    /**
     * alterType
     *  <p> 提示类型</p>
     */
    private int    alterType;
    /**
     * checkResult：校验结果
     */
    private int     checkResult;

    public String getAlterMessage() {
        return alterMessage;
    }

    public void setAlterMessage(String alterMessage) {
        this.alterMessage = alterMessage;
    }

    public int getAlterType() {
        return alterType;
    }

    public void setAlterType(int alterType) {
        this.alterType = alterType;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }
}
