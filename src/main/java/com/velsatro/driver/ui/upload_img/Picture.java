/*
 * Serializable model for one image cell: a local path, plus the network address and file id filled
 * in after upload, and a type flag, all through plain getters and setters with no checks.
 */
package com.velsatro.driver.ui.upload_img;

import java.io.Serializable;

/**
 * 图片：本地路径、上传后的地址与文件id；type 为1时是“添加图片”按钮
 */
public class Picture implements Serializable {
    private String picUrl;//本地路径
    private String netUrl;//网络地址
    private String fid;//文件id
    /**
     * Defaults to 0; per the class comment, 1 marks the add-picture button cell rather than a real
     * image.
     */
    private int type;

    public Picture() {
    }

    /**
     * Sets only the local path; the network address and fid stay null until they are set.
     */
    public Picture(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
