/*
 * Request body for receiving tasks: a list of task bill and waybill number pairs, added on top of
 * the shared BaseParam fields.
 */
package com.velsatro.driver.ui.delivery.entity;

import com.velsatro.driver.base.BaseParam;

import java.util.List;

public class ReceiveTaskParam extends BaseParam {
    /**
     * Stored by reference and null until set; nothing here checks for an empty list, duplicate
     * pairs or null numbers.
     */
    private List<TaskbillWaybills> taskbillWaybills;

    public List<TaskbillWaybills> getTaskbillWaybills() {
        return taskbillWaybills;
    }

    public void setTaskbillWaybills(List<TaskbillWaybills> taskbillWaybills) {
        this.taskbillWaybills = taskbillWaybills;
    }

    /**
     * One pair of a task bill number and a waybill number. It is static, so pairs can be built
     * without a ReceiveTaskParam instance.
     */
    public static class TaskbillWaybills {

        /**
         * taskbillNo : 39326222527115350061
         */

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
