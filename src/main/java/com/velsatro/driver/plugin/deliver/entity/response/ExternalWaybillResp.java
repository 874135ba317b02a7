/*
 * Response wrapping a single list of external waybills, which stays null until setWayBillList is
 * called.
 */
package com.velsatro.driver.plugin.deliver.entity.response;

import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;

import java.util.List;

public class ExternalWaybillResp {

    private List<ExternalWaybillEntity> wayBillList;

    public List<ExternalWaybillEntity> getWayBillList() {
        return wayBillList;
    }

    public void setWayBillList(List<ExternalWaybillEntity> wayBillList) {
        this.wayBillList = wayBillList;
    }
}
