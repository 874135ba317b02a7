/*
 * Request parameter, a BaseParam subclass, that identifies a pick-up by pick-up number and
 * sub-order number and adds an operation type and a scanned code in cid.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpUpdateEndingParam extends BaseParam {
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 子单号
     */
    private String taskbillNo;
    /**
     * 操作类型
     */
    private String type;
    /**
     * 扫描单号
     */
    private String cid;

    public String getCid() {
        return cid;
    }

    /**
     * cid is stored as given, with no trimming or format check of the scanned value.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getType() {
        return type;
    }

    /**
     * type is free text; no set of allowed values is enforced here, so any string, null included,
     * is stored as given.
     */
    public void setType(String type) {
        this.type = type;
    }
}
