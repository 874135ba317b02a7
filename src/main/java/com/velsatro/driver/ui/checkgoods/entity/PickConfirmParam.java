package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 水果拣货确认参数
 */
public class PickConfirmParam {
}
