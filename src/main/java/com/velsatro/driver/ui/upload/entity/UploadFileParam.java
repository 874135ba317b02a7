/*
 * Write-only request for upload authorisation, carrying the user, city, client, sorting centre and
 * file name as strings plus a numeric business code.
 */
package com.velsatro.driver.ui.upload.entity;

/**
 * 获取上传授权参数
 */
public class UploadFileParam {
    private String userNo;
    private String cityId;
    private String clientId;
    private String sortingCenterId;
    private String fileName;
    /**
     * A primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int code;//业务编码

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSortingCenterId(String sortingCenterId) {
        this.sortingCenterId = sortingCenterId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
