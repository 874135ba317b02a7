/*
 * Home page delivery tasks: an enrollment flag, where 1 means enrolled per its note, and the list
 * of task bills.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 首页配送任务
 */
public class HomeTaskResp implements BaseEntity {

    private int isEnroll;//是否已报名 1是
    private List<HomeTaskEntity> taskbillList;//任务列表

    public int getIsEnroll() {
        return isEnroll;
    }

    public List<HomeTaskEntity> getTaskbillList() {
        return taskbillList;
    }
}
