/*
 * Serializable pairing of a DeliverBranchListEntity list with one long value, taskbillCountDown.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

public class BranchTaskDetailData implements Serializable {

    /**
     * 	运单列表nodeDetailList
     */
    private List<DeliverBranchListEntity> nodeDetailList;

    /**
     * 出发时间（毫秒数），用于计算超时
     */
    private long taskbillCountDown;

    public List<DeliverBranchListEntity> getNodeDetailList() {
        return nodeDetailList;
    }

    public void setNodeDetailList(List<DeliverBranchListEntity> nodeDetailList) {
        this.nodeDetailList = nodeDetailList;
    }

    /**
     * Returns the raw long; any timeout arithmetic against the current time is left to the caller.
     */
    public long getTaskbillCountDown() {
        return taskbillCountDown;
    }

    public void setTaskbillCountDown(long taskbillCountDown) {
        this.taskbillCountDown = taskbillCountDown;
    }
}
