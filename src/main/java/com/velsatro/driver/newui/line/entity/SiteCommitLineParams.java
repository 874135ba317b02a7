/*
 * Holds one waybill entry for a line commit. LineAllLineViewModel.commitLineResult puts a list of
 * these under the waybillList key of its body map, so each instance's three string fields go out
 * as they are set.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;

public class SiteCommitLineParams {
    //订单号
    @NonNull
    private String waybillNo;
    //站线id
    @NonNull
    private String routeId;
    //站线序号
    @NonNull
    private String waybillSeq;

    @NonNull
    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(@NonNull String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @NonNull
    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(@NonNull String routeId) {
        this.routeId = routeId;
    }

    @NonNull
    public String getWaybillSeq() {
        return waybillSeq;
    }

    public void setWaybillSeq(@NonNull String waybillSeq) {
        this.waybillSeq = waybillSeq;
    }
}
