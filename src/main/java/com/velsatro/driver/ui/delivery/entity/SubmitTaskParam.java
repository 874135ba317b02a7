/*
 * Bean naming an origin task bill, a destination task bill and driver, the waybill numbers to move
 * and a reason code with its display name, on top of whatever BaseParam adds. It has only getters
 * and setters, so nothing checks that origin and destination differ or that the list has entries.
 */
package com.velsatro.driver.ui.delivery.entity;

import com.velsatro.driver.base.BaseParam;

import java.util.List;

public class SubmitTaskParam extends BaseParam {

    private String originTaskbillNo;  //原始任务编号
    private String destTaskbillNo;  //新任务编号
    private String destDriverNo; //新司机编号
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes by the caller show
     * up here; a null list stays null.
     */
    private List<String> waybillNos;  //转移运单List
    private String transportReasonCode; // 转任务原因码
    private String transportReasonName; // 转任务原因名字

    public String getDestDriverNo() {
        return destDriverNo;
    }

    public void setDestDriverNo(String destDriverNo) {
        this.destDriverNo = destDriverNo;
    }

    public String getDestTaskbillNo() {
        return destTaskbillNo;
    }

    public void setDestTaskbillNo(String destTaskbillNo) {
        this.destTaskbillNo = destTaskbillNo;
    }

    public String getOriginTaskbillNo() {
        return originTaskbillNo;
    }

    public void setOriginTaskbillNo(String originTaskbillNo) {
        this.originTaskbillNo = originTaskbillNo;
    }

    public String getTransportReasonCode() {
        return transportReasonCode;
    }

    public void setTransportReasonCode(String transportReasonCode) {
        this.transportReasonCode = transportReasonCode;
    }

    public String getTransportReasonName() {
        return transportReasonName;
    }

    public void setTransportReasonName(String transportReasonName) {
        this.transportReasonName = transportReasonName;
    }

    public List<String> getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(List<String> waybillNos) {
        this.waybillNos = waybillNos;
    }
}
