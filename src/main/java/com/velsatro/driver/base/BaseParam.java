/*
 * Holds the common request fields city ID, client ID and user number; only setters exist, so the
 * values are set through them and inherited by subclasses.
 */
package com.velsatro.driver.base;

/**
 * 请求参数基类（公共参数）
 */
public class BaseParam {
    private int cityId;
    private String clientId;
    private String userNo;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
