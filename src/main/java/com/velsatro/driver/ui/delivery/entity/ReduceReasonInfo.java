/*
 * Serializable, read-only reason entry: a code and its display name, both strings.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * 扣点/补偿原因
 */
public class ReduceReasonInfo implements Serializable {
    private String code;//原因编码
    private String name;//原因

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
