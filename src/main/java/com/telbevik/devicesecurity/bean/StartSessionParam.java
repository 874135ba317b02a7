/*
 * Request body that opens a session; the public key is fixed at construction, and authorization is
 * set afterwards.
 */
package com.telbevik.devicesecurity.bean;

/**
 * 开启会话的请求体：客户端 ECDH 公钥
 */
public class StartSessionParam {

    private String clientPubKey;
    private String authorization;

    public StartSessionParam(String clientPubKey) {
        this.clientPubKey = clientPubKey;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
