/*
 * Event telling observers whether to show the unfinished-task hint, with the count as a string,
 * both set through setters.
 */
package com.velsatro.driver.ui.main.event;

/**
 * 活动任务未完成数提示事件
 */
public class TaskEvent {

    private boolean show;//是否显示
    private String times;//未完成数

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
