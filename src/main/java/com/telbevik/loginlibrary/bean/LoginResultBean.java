/*
 * Immutable login result with ticket and user token, handed to MCLoginListener and
 * MCUpdateListener.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 登录结果，回调给调用方
 */
public class LoginResultBean {
    private final String ticket;
    private final String user_token;

    public LoginResultBean(String ticket, String user_token) {
        this.ticket = ticket;
        this.user_token = user_token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUser_token() {
        return user_token;
    }
}
