/*
 * Plain public fields, one per envelope key, including timestamp, nonce and sign.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 护照接口的签名请求体，data 为业务参数 JSON
 */
public class RequestBean {
    public String app_id;
    public String app_key;
    public String device_id;
    public long timestamp;
    public String nonce;
    public String data;
    public String sign;
}
