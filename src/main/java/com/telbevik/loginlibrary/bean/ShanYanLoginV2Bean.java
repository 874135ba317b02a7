/*
 * Holds the v2 one-tap login token in a public field.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 闪验一键登录 token（v2）
 */
public class ShanYanLoginV2Bean {
    public String token;
}
