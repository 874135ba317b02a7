/*
 * Serializable holder of a user number, city id and pay order number, all set by the constructor.
 * userNo has no getter or setter, so code outside the class cannot read or change it directly.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

public class AlipayStatusParams implements Serializable {
    private String userNo;
    private int cityId;
    private String payOrderNo;
    public AlipayStatusParams(String userNo,int cityId,String payOrderNo){
        this.userNo=userNo;
        this.cityId=cityId;
        this.payOrderNo=payOrderNo;
    }
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
