/*
 * Plain mutable holder for a list of ShipAreaBean entries and four int values, each with one
 * getter and setter, and with no derived values or checks.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;

import java.util.List;

public class GoodsLocationResp implements BaseEntity {

    /**
     * Null until setConfirmList runs, and the getter hands back the same list reference.
     */
    private List<ShipAreaBean> confirmList;
    /**
     * Stored as a raw int with no range applied, so whatever value is set is kept as is.
     */
    private int isScanCode;
    private int sortingCenterType;
    private int lackNum;// 缺货数量
    private int status;

    public List<ShipAreaBean> getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(List<ShipAreaBean> confirmList) {
        this.confirmList = confirmList;
    }

    public int getIsScanCode() {
        return isScanCode;
    }

    public void setIsScanCode(int isScanCode) {
        this.isScanCode = isScanCode;
    }

    public int getSortingCenterType() {
        return sortingCenterType;
    }

    public void setSortingCenterType(int sortingCenterType) {
        this.sortingCenterType = sortingCenterType;
    }

    public int getLackNum() {
        return lackNum;
    }

    public void setLackNum(int lackNum) {
        this.lackNum = lackNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
