/*
 * Read-only merchant label: a label number and its display name, both strings.
 */
package com.velsatro.driver.ui.legacy.entity;

/**
 * 商户评价标签
 */
public class CustomerLabelInfo {

    private String labelNo;
    private String labelName;

    public String getLabelNo() {
        return labelNo;
    }

    public String getLabelName() {
        return labelName;
    }
}
