package com.velsatro.driver.newui.transhipment.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 可转运司机
 */
public class DriverTransEntity implements BaseEntity {
    private String userNo;//司机编号
    private String userName;//司机姓名
    private String userPhone;//司机电话
    private String taskbillNo;//司机任务单号
    private boolean select;//是否选中

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
