package com.telbevik.loginlibrary.bean;

/**
 * 授权绑定 / 解绑 / 查询 / 自动登录结果
 */
public class AuthResultBean {
    private String is_bind;

    public String getIs_bind() {
        return is_bind;
    }
}
