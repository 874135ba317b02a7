/*
 * Models a response that carries one additional-task payload as a small tree of plain holders.
 * AddtionTaskResp wraps one AddtionTaskEntity, which bundles a count with one
 * AddtionTaskDetailPrams and one AddtionTaskListPrams. The nested types are static, so each can be
 * built and filled on its own and then attached to its parent through a setter. No method does
 * more than store or return a field. Getters hand back the stored references, so edits made
 * through a returned nested object show up in the response that holds it.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;

/**
 * 加任务实体
 */
public class AddtionTaskResp extends BaseAddtionTaskResult {

    //任务参数
    private AddtionTaskEntity additionTask;


    /**
     * Returns null until setAdditionTask has been called, so callers reading the count or the
     * nested parameters must check for null first.
     */
    public AddtionTaskEntity getAdditionTask() {
        return additionTask;
    }

    public void setAdditionTask(AddtionTaskEntity additionTask) {
        this.additionTask = additionTask;
    }

    /**
     * Identifies a task by order number, type, item number and status. The two int fields read 0
     * when never set, so a 0 cannot be told apart from a missing value.
     */
    public static class AddtionTaskListPrams implements BaseEntity {
        //关联单号
        private String taskNo;
        //关联类型
        private int taskType;
        //任务编号
        private String taskItemNo;
        //任务状态
        private int taskStatus;

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskItemNo() {
            return taskItemNo;
        }

        public void setTaskItemNo(String taskItemNo) {
            this.taskItemNo = taskItemNo;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }


    }

    /**
     * Groups the values tied to one additional task, including the URL to open for it. Each field
     * is set and read on its own with no checks. The three strings start as null and the four ints
     * start as 0 until their setters run.
     */
    public static class AddtionTaskDetailPrams implements BaseEntity {
        private String additionTaskNo;  //加任务单号
        private String additionTaskUrl; //加任务跳转到的url
        private String taskTypeNameEn;      //任务类型
        private int consumerId;     //司机Id
        private int taskId;
        private int taskSource;     //任务来源
        private int taskMode;       //阀值类型

        public String getAdditionTaskNo() {
            return additionTaskNo;
        }

        public void setAdditionTaskNo(String additionTaskNo) {
            this.additionTaskNo = additionTaskNo;
        }

        public String getAdditionTaskUrl() {
            return additionTaskUrl;
        }

        public void setAdditionTaskUrl(String additionTaskUrl) {
            this.additionTaskUrl = additionTaskUrl;
        }

        public String getTaskTypeNameEn() {
            return taskTypeNameEn;
        }

        public void setTaskTypeNameEn(String taskTypeNameEn) {
            this.taskTypeNameEn = taskTypeNameEn;
        }

        public int getConsumerId() {
            return consumerId;
        }

        public void setConsumerId(int consumerId) {
            this.consumerId = consumerId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskSource() {
            return taskSource;
        }

        public void setTaskSource(int taskSource) {
            this.taskSource = taskSource;
        }

        public int getTaskMode() {
            return taskMode;
        }

        public void setTaskMode(int taskMode) {
            this.taskMode = taskMode;
        }
    }


    /**
     * Links the task count to the two parameter holders. Nothing here checks that
     * additionTaskCount agrees with whether the holders are present, so a count above 0 can sit
     * beside null holders.
     */
    public static class AddtionTaskEntity implements BaseEntity {
        //加任务数量
        private int additionTaskCount;
        //加任务上送参数
        private AddtionTaskDetailPrams additionTaskDetailParam;
        //任务中心上送参数
        private AddtionTaskListPrams additionTaskListParam;


        public int getAdditionTaskCount() {
            return additionTaskCount;
        }

        public void setAdditionTaskCount(int additionTaskCount) {
            this.additionTaskCount = additionTaskCount;
        }


        public AddtionTaskDetailPrams getAdditionTaskDetailParam() {
            return additionTaskDetailParam;
        }

        public void setAdditionTaskDetailParam(AddtionTaskDetailPrams additionTaskDetailParam) {
            this.additionTaskDetailParam = additionTaskDetailParam;
        }

        public AddtionTaskListPrams getAdditionTaskListParam() {
            return additionTaskListParam;
        }

        public void setAdditionTaskListParam(AddtionTaskListPrams additionTaskListParam) {
            this.additionTaskListParam = additionTaskListParam;
        }
    }
}
