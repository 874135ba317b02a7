/*
 * Serializable wrapper holding one payment status string, read-only here.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * 支付宝支付结果
 */
public class AlipayStatusResponse implements Serializable {
    private String payStatus;//支付状态

    public String getPayStatus() {
        return payStatus;
    }
}
