package com.telbevik.loginlibrary.bean;

/**
 * 通过 ticket 绑定三方账号的结果
 */
public class TicketBindThirdPartyBean {
}
