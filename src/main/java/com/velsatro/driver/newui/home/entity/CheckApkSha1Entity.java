/*
 * Carries one boolean check result as a BaseEntity, with a plain getter and setter; it is false
 * until set.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class CheckApkSha1Entity implements BaseEntity {
    private boolean checkResult;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
}
