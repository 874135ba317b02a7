package com.telbevik.loginlibrary.bean;

/**
 * 限流检查结果：platform 为 true 时允许使用登录 SDK
 */
public class CheckSDKAccessBean {
    public boolean platform;
}
