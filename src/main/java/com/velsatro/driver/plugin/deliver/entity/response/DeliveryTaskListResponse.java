/*
 * Response pairing the delivery task list with a separate replenishment task list. Because the
 * class is Serializable, each element type must also be serializable for Java serialization of an
 * instance to succeed. Both lists stay null until set.
 */
package com.velsatro.driver.plugin.deliver.entity.response;

import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentTaskBean;

import java.io.Serializable;
import java.util.List;

public class DeliveryTaskListResponse implements Serializable {

    private List<DeliveryTaskInfo> taskList;
    private List<RepleishmentTaskBean> replenishTaskList;

    public List<RepleishmentTaskBean> getReplenishTaskList() {
        return replenishTaskList;
    }

    public void setReplenishTaskList(List<RepleishmentTaskBean> replenishTaskList) {
        this.replenishTaskList = replenishTaskList;
    }

    public List<DeliveryTaskInfo> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<DeliveryTaskInfo> taskList) {
        this.taskList = taskList;
    }

}
