/*
 * Response for one task holding a countdown value and two lists: branch nodes as
 * DeliverBranchListEntity and external orders as ExternalOrderEntity. The accessors only store and
 * return values. Both lists stay null until set, and the countdown reads 0.
 */
package com.velsatro.driver.plugin.deliver.entity.response;

import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;

import java.util.List;

public class BranchMixWaybillResp {

    private long taskbillCountDown;
    private List<DeliverBranchListEntity> nodeList;
    private List<ExternalOrderEntity> orderList;

    public long getTaskbillCountDown() {
        return taskbillCountDown;
    }

    public void setTaskbillCountDown(long taskbillCountDown) {
        this.taskbillCountDown = taskbillCountDown;
    }

    public List<DeliverBranchListEntity> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<DeliverBranchListEntity> nodeList) {
        this.nodeList = nodeList;
    }

    public List<ExternalOrderEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ExternalOrderEntity> orderList) {
        this.orderList = orderList;
    }
}
