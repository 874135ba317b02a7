/*
 * Generic wrapper around a single task list of any element type; the list is null until set.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

public class TaskDataVo<T> {
    private List<T> taskList;

    public void setTaskList(List<T> taskList) {
        this.taskList = taskList;
    }

    public List<T> getTaskList() {
        return taskList;
    }
}
