/*
 * Serializable, read-only descriptor of an update package: its type code and its download address.
 */
package com.velsatro.driver.plugin.mine.update.entity;

import java.io.Serializable;

/**
 * 更新包信息
 */
public class UpdateInfoEntity implements Serializable {
    private int packageType;//1 整包
    private String downloadUrl;//下载地址

    public int getPackageType() {
        return packageType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
