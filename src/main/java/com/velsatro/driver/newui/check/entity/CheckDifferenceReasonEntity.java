/*
 * Reason offered for undoing a check difference, made of a reason code and its display name, both
 * read-only.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 撤销差异原因
 */
public class CheckDifferenceReasonEntity implements BaseEntity {

    private String code;//原因编码
    private String name;//原因名称

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
