/*
 * Serializable holder for a collection schedule: start and end times as strings, plus a frequency
 * and an upload interval as longs. Nothing here parses the times or fixes a unit for the numbers.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

public class CollectionTime implements Serializable {

    private String startTime;     // 运营时间
    private String endTime;       // 截止时间
    private long frequencyTime;   // 过程时间


    /**
     * Left out of toString, so logged output does not show the upload interval.
     */
    private long uploadInterval;  //上传接口频率

    public long getUploadInterval() {
        return uploadInterval;
    }

    public void setUploadInterval(long uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getFrequencyTime() {
        return frequencyTime;
    }

    public void setFrequencyTime(long frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    /**
     * Prints startTime, endTime and frequencyTime only.
     */
    @Override
    public String toString() {
        return "CollectionTime{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", frequencyTime=" + frequencyTime +
                '}';
    }
}
