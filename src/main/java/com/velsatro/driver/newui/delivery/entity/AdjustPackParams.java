package com.velsatro.driver.newui.delivery.entity;

/**
 * 调整包材参数（AdjustParams.packingList）
 */
public class AdjustPackParams {
}
