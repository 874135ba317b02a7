/*
 * Write-only parameter object for handing a task over to another driver, naming the original task
 * bill, the receiving driver number, and a reason given both as a code and as a display name.
 */
package com.velsatro.driver.ui.returngoods.entity;

/**
 * 拒收转出参数
 */
public class RejectTransferTaskOutParam {

    private String originTaskbillNo;
    private String destDriverNo;
    /**
     * Code and name are stored separately, and nothing here checks that they match.
     */
    private String transportReasonCode;
    private String transportReasonName;

    public void setOriginTaskbillNo(String originTaskbillNo) {
        this.originTaskbillNo = originTaskbillNo;
    }

    public void setDestDriverNo(String destDriverNo) {
        this.destDriverNo = destDriverNo;
    }

    public void setTransportReasonCode(String transportReasonCode) {
        this.transportReasonCode = transportReasonCode;
    }

    public void setTransportReasonName(String transportReasonName) {
        this.transportReasonName = transportReasonName;
    }
}
