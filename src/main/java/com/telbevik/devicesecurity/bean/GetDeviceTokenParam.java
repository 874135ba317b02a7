/*
 * Request body for fetching a device token; it is write-only, and each setter fills one field that
 * is read back only when the object is serialized to JSON.
 */
package com.telbevik.devicesecurity.bean;

/**
 * 获取 device token 的请求体：data 为加密后的设备信息，authorization 由拦截器移到请求头
 */
public class GetDeviceTokenParam {

    private String sessionId;
    private String data;
    private String authorization;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
