/*
 * Mutable parameters for the one-tap login page; it is Serializable, so PageParams.add can store
 * it in a Bundle through putSerializable.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 闪验一键登录页参数 authType 1：登录 2：绑定手机号 3：确认账号（找回密码）
 */
public class OneLoginReqBean implements Serializable {
    /**
     * Expected to be 1, 2 or 3 as in the class comment; nothing in this class checks the range.
     */
    private int authType;
    private int type;
    private String oauth_code;
    private String phoneNum;

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
