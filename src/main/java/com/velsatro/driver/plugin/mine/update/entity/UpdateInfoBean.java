package com.velsatro.driver.plugin.mine.update.entity;

/**
 * 版本信息
 */
public class UpdateInfoBean {
}
