/*
 * Holds the two integers returned after submitting the enrolment list, taskbId and forcedNum,
 * which SignUpListViewModel publishes through commitLiveData.
 */
package com.velsatro.driver.ui.signup.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class BatchEnrollResp implements BaseEntity {
    private int taskbId;
    private int forcedNum;

    public int getForcedNum() {
        return forcedNum;
    }

    public void setForcedNum(int forcedNum) {
        this.forcedNum = forcedNum;
    }

    public int getTaskbId() {
        return taskbId;
    }

    public void setTaskbId(int taskbId) {
        this.taskbId = taskbId;
    }
}
