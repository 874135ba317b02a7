/*
 * Response carrying a list of waybills, a list of return reasons and an int photo switch. The
 * accessors only store and return values, so both lists stay null and photoEnable reads 0 until
 * set.
 */
package com.velsatro.driver.plugin.deliver.entity.response;

import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;

import java.util.List;

public class DeliveryWaybillResponse {

    private List<ReturnReasonBean> returnReasonList;
    private List<DeliveryWaybillInfo> wayBillList;
    /**
     * 拍照使能开关
     */
    private int photoEnable;

    public List<ReturnReasonBean> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(List<ReturnReasonBean> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }


    public List<DeliveryWaybillInfo> getWayBillList() {
        return wayBillList;
    }

    public void setWayBillList(List<DeliveryWaybillInfo> wayBillList) {
        this.wayBillList = wayBillList;
    }

    public int getPhotoEnable() {
        return photoEnable;
    }

    public void setPhotoEnable(int photoEnable) {
        this.photoEnable = photoEnable;
    }

}
