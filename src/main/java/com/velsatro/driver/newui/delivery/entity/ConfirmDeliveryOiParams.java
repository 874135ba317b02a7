/*
 * Holds one item id and its manual-confirm flag as the leaf entry of
 * ConfirmDeliveryWaybillParams.oiList. The flag reads 0 when never set.
 */
package com.velsatro.driver.newui.delivery.entity;

public class ConfirmDeliveryOiParams {
    private String omcItemId;
    private int    needManualConfirm;//商家是否人工确认既退运费又退商品

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    public int getNeedManualConfirm() {
        return needManualConfirm;
    }

    public void setNeedManualConfirm(int needManualConfirm) {
        this.needManualConfirm = needManualConfirm;
    }
}
