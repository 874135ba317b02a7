/*
 * Serializable wrapper holding one collection-status string, read-only here.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * 收款状态
 */
public class PayStatusResult implements Serializable {
    private String status;//收款状态

    public String getStatus() {
        return status;
    }
}
