/*
 * Request parameter, a BaseParam subclass, for one returned item: it names the pick-up by pick-up
 * number and the item by omcItemId, and carries an operation type, a return number and a cid.
 */
package com.velsatro.driver.ui.pickup.entity;

import com.velsatro.driver.base.BaseParam;

public class PickUpUpdateReturnNoParam extends BaseParam {
    /**
     * 本系统拣货单号
     */
    private String pickUpNo;
    /**
     * 订单条目ID
     */
    private String omcItemId;
    /**
     * 操作类型
     */
    private String type;
    /**
     * 扫描并输入单号
     */
    private String returnNum;
    /**
     * cid has no description; it is kept beside returnNum as a separate string, and nothing here
     * derives one from the other.
     */
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    public String getPickUpNo() {
        return pickUpNo;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getReturnNum() {
        return returnNum;
    }

    /**
     * returnNum is a String, so leading zeros and letters in a scanned or typed value are kept
     * unchanged.
     */
    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
