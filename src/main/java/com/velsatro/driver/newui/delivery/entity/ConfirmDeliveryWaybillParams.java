/*
 * Middle level of the confirm-delivery request, pairing one waybill number with its list of
 * ConfirmDeliveryOiParams. The list reference is stored and returned unchanged, so it may be null.
 */
package com.velsatro.driver.newui.delivery.entity;

import java.util.List;

public class ConfirmDeliveryWaybillParams {
    private String waybillNo;
    private List<ConfirmDeliveryOiParams> oiList;


    public List<ConfirmDeliveryOiParams> getOiList() {
        return oiList;
    }

    public void setOiList(List<ConfirmDeliveryOiParams> oiList) {
        this.oiList = oiList;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
