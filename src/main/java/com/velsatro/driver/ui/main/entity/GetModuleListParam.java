/*
 * Request parameters for fetching the module list; a plain bean with no logic.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * 功能:获取模块请求 参数
 */
public class GetModuleListParam {

    /**
     * appType :
     * cityId: Integer 用户创建区域
     * clientId: string 客户端设备id
     * isCommonUsed: int 常用
     * moduleCategory: Integer 模块大类
     * sign:
     * userNo: 用户编号
     */
    private String appType;
    /**
     * The int and long fields default to 0 when never set, so an unset cityId, isCommonUsed or
     * moduleCategory reads as 0 rather than as absent.
     */
    private int cityId;
    private String clientId;
    private int isCommonUsed;
    /**
     * Stored as a long, although the note above lists it as Integer; the getter and setter both
     * use long.
     */
    private long moduleCategory;
    /**
     * Only stored here; no signature is computed in this class.
     */
    private String sign;
    private String userNo;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getIsCommonUsed() {
        return isCommonUsed;
    }

    public void setIsCommonUsed(int isCommonUsed) {
        this.isCommonUsed = isCommonUsed;
    }

    public long getModuleCategory() {
        return moduleCategory;
    }

    public void setModuleCategory(long moduleCategory) {
        this.moduleCategory = moduleCategory;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
