package com.telbevik.loginlibrary.bean;

/**
 * 微信用户信息
 */
public class WeChatInfoResultBean {
}
