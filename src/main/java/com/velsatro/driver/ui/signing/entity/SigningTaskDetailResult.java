/*
 * Carries the data for a sign-in task's detail screen: three time strings that are already
 * formatted, plus the list of merchant entries that fill the detail adapter's merchant rows.
 */
package com.velsatro.driver.ui.signing.entity;

import java.util.List;

public class SigningTaskDetailResult {
    private String arriveTimeFormat;
    private String leaveTimeFormat;
    private String returnTimeFormat;
    /**
     * The merchant entries; each is the same entity type that SignInTaskDetailAdapter casts
     * merchant rows to.
     */
    private List<SigningTaskDetailMerchantEntity> mbList;

    public String getArriveTimeFormat() {
        return arriveTimeFormat;
    }

    public void setArriveTimeFormat(String arriveTimeFormat) {
        this.arriveTimeFormat = arriveTimeFormat;
    }

    public String getLeaveTimeFormat() {
        return leaveTimeFormat;
    }

    public void setLeaveTimeFormat(String leaveTimeFormat) {
        this.leaveTimeFormat = leaveTimeFormat;
    }

    public String getReturnTimeFormat() {
        return returnTimeFormat;
    }

    public void setReturnTimeFormat(String returnTimeFormat) {
        this.returnTimeFormat = returnTimeFormat;
    }

    public List<SigningTaskDetailMerchantEntity> getMbList() {
        return mbList;
    }

    public void setMbList(List<SigningTaskDetailMerchantEntity> mbList) {
        this.mbList = mbList;
    }
}
