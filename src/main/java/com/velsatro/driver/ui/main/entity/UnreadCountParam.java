package com.velsatro.driver.ui.main.entity;

/**
 * 未读消息数参数
 */
public class UnreadCountParam {
}
