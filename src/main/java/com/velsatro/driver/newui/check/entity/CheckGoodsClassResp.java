/*
 * Mutable holder pairing a list of CheckFirstTypeBean entries with five scalar values: two int
 * counts, a string code, an int status and a boolean flag. It has no logic of its own, and each
 * field is read and written only through its plain getter and setter.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;

import java.util.List;

public class CheckGoodsClassResp implements BaseEntity {

    /**
     * Stays null, not empty, until setClassList is called, so callers that iterate the result of
     * getClassList must check for null first.
     */
    private List<CheckFirstTypeBean> classList;
    private int sortingCount;
    private String diffUniqueCode;
    private int status;
    private boolean openNewDiffPage;
    private int needReceiveNum;

    /**
     * Leaves classList and diffUniqueCode null, the three ints at 0 and openNewDiffPage false
     * until the setters run.
     */
    public CheckGoodsClassResp() {
    }

    public List<CheckFirstTypeBean> getClassList() {
        return classList;
    }

    public void setClassList(List<CheckFirstTypeBean> classList) {
        this.classList = classList;
    }

    public int getSortingCount() {
        return sortingCount;
    }

    public void setSortingCount(int sortingCount) {
        this.sortingCount = sortingCount;
    }

    public String getDiffUniqueCode() {
        return diffUniqueCode;
    }

    public void setDiffUniqueCode(String diffUniqueCode) {
        this.diffUniqueCode = diffUniqueCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOpenNewDiffPage() {
        return openNewDiffPage;
    }

    public void setOpenNewDiffPage(boolean openNewDiffPage) {
        this.openNewDiffPage = openNewDiffPage;
    }

    public int getNeedReceiveNum() {
        return needReceiveNum;
    }

    public void setNeedReceiveNum(int needReceiveNum) {
        this.needReceiveNum = needReceiveNum;
    }
}
