/*
 * Request parameter that carries one task bill number for a receipt lookup by route. It extends
 * BaseParam, so any shared request fields come from that class.
 */
package com.velsatro.driver.ui.delivery.entity;

import com.velsatro.driver.base.BaseParam;

public class GetReceiptInfosByRouteParam extends BaseParam {
    /**
     * taskbillNo : 39326222527115350061
     */

    private String taskbillNo;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }
}
