/*
 * Read-only pair of an uploaded file's id and its address, exposed through two getters.
 */
package com.velsatro.driver.ui.upload.entity;

/**
 * 上传后的图片信息
 */
public class PhotoInfo {
    private String fid;//文件id
    private String furl;//文件地址

    public String getFid() {
        return fid;
    }

    public String getFurl() {
        return furl;
    }
}
