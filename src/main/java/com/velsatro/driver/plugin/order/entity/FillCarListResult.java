/*
 * Holds a response carrying a list of task entries. Each entry is a plain bean of text and
 * numbers, read and written only through getters and setters. The nested bean is Serializable by
 * itself, so a single task can be put into a Bundle or Intent apart from the result. No field is
 * checked or given a default.
 */
package com.velsatro.driver.plugin.order.entity;

import com.velsatro.driver.network.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FillCarListResult extends BaseResult {

    /**
     * Null until setTaskList is called; the getter hands back this same list object, so changes
     * made through it change the result.
     */
    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean implements Serializable{

        private String arriveTime;
        /**
         * Held as a long number, while arriveTime is held as text; no conversion between the two
         * is done here.
         */
        private long deliveryTime;
        /**
         * The accessors below are spelled getTaskBillNo and setTaskBillNo with a capital B, while
         * this field is taskbillNo; anything that maps by field name sees the lower-case form.
         */
        private String taskbillNo;
        private String serviceName;
        private String originAddress;
        private String taskStatus;
        /**
         * A primitive int, so it reads 0 when never set, while the String fields read null.
         */
        private int distributeType;
        private String batchName;
        private String pickUpNum;
        private String routeName;

        public int getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(int distributeType) {
            this.distributeType = distributeType;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getPickUpNum() {
            return pickUpNum;
        }

        public void setPickUpNum(String pickUpNum) {
            this.pickUpNum = pickUpNum;
        }

        public String getTaskBillNo() {
            return taskbillNo;
        }

        public void setTaskBillNo(String taskbillNo) {
            this.taskbillNo = taskbillNo;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
