/*
 * Adds avatar URL and nickname to the ticket, user token and oauth code it inherits.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 三方（微信 / 支付宝 / 闪验绑定）登录结果
 */
public class ThirdPartyLoginResult extends RegisterResultBean {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
