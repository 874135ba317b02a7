/*
 * Write-only parameter pairing an original task bill number with a transport number; it is filled
 * through its two setters and exposes no getters.
 */
package com.velsatro.driver.ui.returngoods.entity;

/**
 * 接收/拒绝接收转入参数
 */
public class ReverseTransferInReceiveParam {

    private String originTaskbillNo;
    private String transportNo;

    public void setOriginTaskbillNo(String originTaskbillNo) {
        this.originTaskbillNo = originTaskbillNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }
}
