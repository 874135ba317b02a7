/*
 * Holds the task list returned for the sign-in screen. Each TaskListBean is one task row that
 * SignInListAdapter binds, and the adapter reads its fields directly through the getters. Several
 * fields carry raw units that the adapter converts, so they must stay in the units noted on each
 * field.
 */
package com.velsatro.driver.ui.signing.entity;

import java.util.List;

public class SigningTaskListResult {

    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * One sign-in task as bound by SignInListAdapter into a list row.
     */
    public static class TaskListBean {

        /**
         * Used as the row title and also passed to the detail screen; when empty, the row title is
         * cleared.
         */
        private String routeName;
        private String serviceName;
        /**
         * Shown as the task bill number and passed to the detail screen when the row is tapped.
         */
        private String taskbillNo;
        private String taskName;
        private int taskStatus;
        /**
         * Displayed under the warehouse label in the row.
         */
        private String originAddress;
        /**
         * A decimal string of seconds since midnight, parsed with Integer.valueOf into hours and
         * minutes; empty or null means no arrival time is shown.
         */
        private String arriveTime;
        /**
         * Compared against Constants.DELIVERY_TYPE_DIRECT, BRANCH and END to choose the row icon;
         * any other value clears the icon.
         */
        private int distributeType;
        private String batchName;
        private int batchId;
        /**
         * Epoch seconds; the adapter multiplies by 1000 before formatting it as yyyy-MM-dd.
         */
        private long deliveryTime;
        /**
         * Shown as the pickup count, formatted with %d.
         */
        private int pickUpNum;
        /**
         * True switches the row button to its already-signed-in look.
         */
        private boolean signin4arrival;
        private boolean signin4return;
        private boolean useNewMenu;
        private String routeSeq;
        private int newDistributeType;

        public int getNewDistributeType() {
            return newDistributeType;
        }

        public void setNewDistributeType(int newDistributeType) {
            this.newDistributeType = newDistributeType;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getRouteSeq() {
            return routeSeq;
        }

        public void setRouteSeq(String routeSeq) {
            this.routeSeq = routeSeq;
        }

        public boolean isSignin4arrival() {
            return signin4arrival;
        }

        public void setSignin4arrival(boolean signin4arrival) {
            this.signin4arrival = signin4arrival;
        }

        public boolean isSignin4return() {
            return signin4return;
        }

        public void setSignin4return(boolean signin4return) {
            this.signin4return = signin4return;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(int distributeType) {
            this.distributeType = distributeType;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public int getPickUpNum() {
            return pickUpNum;
        }

        public void setPickUpNum(int pickUpNum) {
            this.pickUpNum = pickUpNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskbillNo() {
            return taskbillNo;
        }

        public void setTaskbillNo(String taskbillNo) {
            this.taskbillNo = taskbillNo;
        }
    }
}
