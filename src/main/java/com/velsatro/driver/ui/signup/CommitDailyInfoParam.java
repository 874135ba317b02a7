/*
 * Request parameter wrapping the list of daily sign-up entries to submit. The constructor replaces
 * the default empty list with the given one, so passing null leaves the field null.
 */
package com.velsatro.driver.ui.signup;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;

import java.util.ArrayList;
import java.util.List;

public class CommitDailyInfoParam extends BaseParam {

    private List<SignUpDailyInfo> enrollInfoDailys = new ArrayList<>();

    public CommitDailyInfoParam(List<SignUpDailyInfo> enrollInfoDailys) {
        this.enrollInfoDailys = enrollInfoDailys;
    }

    public List<SignUpDailyInfo> getEnrollInfoDailys() {
        return enrollInfoDailys;
    }

    public void setEnrollInfoDailys(List<SignUpDailyInfo> enrollInfoDailys) {
        this.enrollInfoDailys = enrollInfoDailys;
    }
}
