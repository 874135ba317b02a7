/*
 * Groups a city, task bill number, waybill number and user number with the list of per-item
 * adjustments, each an OiInfoParam, into one request. The accessors only store and return values,
 * and none of them supplies a default, so unset fields stay null.
 */
package com.velsatro.driver.plugin.deliver.entity.request;

import java.util.List;

public class PrepayParams {
    private String cityId;
    private String taskbillNo;
    private String waybillNo;
    private String userNo;
    private List<OiInfoParam> oiList;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The accessors spell it TaskBillNo, while the field and its toString label use taskbillNo.
     */
    public String getTaskBillNo() {
        return taskbillNo;
    }

    public void setTaskBillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public List<OiInfoParam> getOiList() {
        return oiList;
    }

    public void setOiList(List<OiInfoParam> oiList) {
        this.oiList = oiList;
    }

    @Override
    public String toString() {
        // oiList prints through List.toString, which in turn uses each OiInfoParam.toString.
        return "PrepayParams{" +
                "cityId='" + cityId + '\'' +
                ", taskbillNo='" + taskbillNo + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", userNo='" + userNo + '\'' +
                ", oiList=" + oiList +
                '}';
    }
}
