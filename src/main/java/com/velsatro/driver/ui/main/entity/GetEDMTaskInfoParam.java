/*
 * Write-only request body selecting whose tasks to query, by city and user id, both as strings.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * 活动任务查询参数
 */
public class GetEDMTaskInfoParam {

    private String cityId;
    private String userId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
