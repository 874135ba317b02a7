/*
 * Read-only appInit response filled from JSON: time, auth_bind and auth_login are strings, and
 * login_order is a list of login type numbers.
 */
package com.telbevik.loginlibrary.bean;

import java.util.List;

/**
 * appInit：服务器时间、授权开关、登录方式顺序
 */
public class ServerTimeResultBean {
    private String time;
    private String auth_bind;
    private String auth_login;
    private List<Integer> login_order;

    public String getTime() {
        return time;
    }

    public String getAuth_bind() {
        return auth_bind;
    }

    public String getAuth_login() {
        return auth_login;
    }

    public List<Integer> getLogin_order() {
        return login_order;
    }
}
