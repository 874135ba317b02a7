/*
 * Response holding the text content of a goods location QR code, read-only.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 货位二维码
 */
public class CheckLocationQrcodeResp implements BaseEntity {

    private String content;//二维码内容

    public String getContent() {
        return content;
    }
}
