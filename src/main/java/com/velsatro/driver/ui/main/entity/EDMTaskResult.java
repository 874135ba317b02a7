/*
 * Read-only task entry. The counts arrive as strings and must be parsed before arithmetic, and
 * htmlUrl matters only for the web-page task type.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * 活动任务
 */
public class EDMTaskResult {

    private String type;//任务类型 -1 H5  8 DM
    private String taskName;//任务名称
    private String totalNumber;//总数
    private String unfinished;//未完成
    private String htmlUrl;//H5地址

    public String getType() {
        return type;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public String getUnfinished() {
        return unfinished;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }
}
