/*
 * Immutable step row for the sign-in detail list, built in one constructor call from position,
 * name and time, and tagged item type 1 so a multi-type adapter keeps it apart from store rows
 * (type 2).
 */
package com.velsatro.driver.ui.signing.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 签到详情步骤：到仓、离仓、到店
 */
public class SigningTaskDetailStepEntity implements MultiItemEntity {
    /**
     * Stored as given, with no range check.
     */
    private int stepPosition;
    private String stepName;
    private String time;

    public SigningTaskDetailStepEntity(int stepPosition, String stepName, String time) {
        this.stepPosition = stepPosition;
        this.stepName = stepName;
        this.time = time;
    }

    public int getStepPosition() {
        return stepPosition;
    }

    public String getStepName() {
        return stepName;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getItemType() {
        return 1;//SignInTaskDetailAdapter.DETAIL_TYPE_STEP
    }
}
