package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 任务单是否可核货参数
 */
public class IsCheckableTaskbillParam {
}
