/*
 * Holds the one-tap login token in a public field.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 闪验一键登录 token
 */
public class ShanYanLoginBean {
    public String token;
}
