/*
 * Holds the download address for the user's personal information, read-only.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 个人信息下载
 */
public class DownSelfInfoEntity implements BaseEntity {

    private String url;//下载地址

    public String getUrl() {
        return url;
    }
}
