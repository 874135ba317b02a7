/*
 * Login, register or set-password response carrying ticket, user token and oauth code;
 * ThirdPartyLoginResult extends it.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 登录 / 注册 / 设置密码接口返回
 */
public class RegisterResultBean {
    private String ticket;
    private String user_token;
    private String oauth_code;

    public String getTicket() {
        return ticket;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getOauth_code() {
        return oauth_code;
    }
}
