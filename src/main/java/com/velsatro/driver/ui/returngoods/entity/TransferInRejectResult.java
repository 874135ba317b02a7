package com.velsatro.driver.ui.returngoods.entity;

/**
 * 拒收转入任务
 */
public class TransferInRejectResult extends TransferOutRejectResult {
}
