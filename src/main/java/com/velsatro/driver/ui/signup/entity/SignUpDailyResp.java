/*
 * Response saying whether signing up is allowed, with an explanation when it is not and the list
 * of batches; all three fields are read-only.
 */
package com.velsatro.driver.ui.signup.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 司机报名信息与状态
 */
public class SignUpDailyResp implements BaseEntity {
    /**
     * An unfilled status reads as 0, which the field note treats as not allowed.
     */
    private int status;//0 不可报名
    private String remark;//不可报名说明
    private List<SignUpDailyInfo> list;//报名批次

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<SignUpDailyInfo> getList() {
        return list;
    }
}
