/*
 * Parameters added on top of those inherited from BaseParam: a type string and a list of task-bill
 * and waybill number pairs.
 */
package com.velsatro.driver.ui.delivery.entity;

import com.velsatro.driver.base.BaseParam;

import java.util.List;

public class CancelTransportParam extends BaseParam {

    private String type;
    /**
     * Each entry names one waybill together with its task bill, so a single parameter object can
     * cover waybills from several task bills.
     */
    private List<TaskbillWaybills> taskbillWaybills;

    public List<TaskbillWaybills> getTaskbillWaybills() {
        return taskbillWaybills;
    }

    public void setTaskbillWaybills(List<TaskbillWaybills> taskbillWaybills) {
        this.taskbillWaybills = taskbillWaybills;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class TaskbillWaybills {

        private String taskbillNo;
        private String waybillNo;

        public String getTaskbillNo() {
            return taskbillNo;
        }

        public void setTaskbillNo(String taskbillNo) {
            this.taskbillNo = taskbillNo;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
