/*
 * Plain holder of an agreement title and URL, kept in Global.agreements.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 用户协议（标题、链接）
 */
public class AgreementBean {
    public String title;
    public String url;
}
