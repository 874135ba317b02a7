package com.velsatro.driver.ui.delivery.entity;

/**
 * 发起余额补偿参数
 */
public class BalanceCompensationParam {
}
