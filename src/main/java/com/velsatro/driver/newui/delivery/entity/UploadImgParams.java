/*
 * Request body for submitting a photo task, with the task number, the image addresses, and
 * latitude and longitude as strings. It has setters only.
 */
package com.velsatro.driver.newui.delivery.entity;

import java.util.List;

/**
 * 拍照任务提交参数
 */
public class UploadImgParams {

    private String additionTaskNo;//任务编号
    private List<String> actionRecords;//图片地址
    private String lat;
    private String lng;

    public void setAdditionTaskNo(String additionTaskNo) {
        this.additionTaskNo = additionTaskNo;
    }

    public void setActionRecords(List<String> actionRecords) {
        this.actionRecords = actionRecords;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
