/*
 * Holds the phone number authentication token in a public field.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 闪验本机号码认证返回的 token
 */
public class TokenBean {
    public String token;
}
