package com.velsatro.driver.ui.delivery.entity;

/**
 * 余额补偿列表参数
 */
public class BalanceCompensationListParam {
}
