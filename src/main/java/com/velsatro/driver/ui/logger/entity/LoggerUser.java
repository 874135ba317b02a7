/*
 * Serializable carrier of the user and device fields sent with a log upload, all held as strings.
 * It exposes only getters; in the shown code it is filled by Gson in LoggerPrinter.upload.
 */
package com.velsatro.driver.ui.logger.entity;

import java.io.Serializable;

/**
 * 日志上传的用户信息
 */
public class LoggerUser implements Serializable {

    private String clientId;
    private String userNo;
    private String cityId;
    private String userName;
    private String userId;
    private String passportId;
    private String deviceCode;

    public String getClientId() {
        return clientId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getCityId() {
        return cityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
