package com.velsatro.driver.ui.pickup.entity;

/**
 * 确认取件完成结果
 */
public class ConfirmVo {
}
