/*
 * Write-only request body reporting that a share finished. Callers set city, user, name, company
 * id and type; with no getters, only serialization reads the fields.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * DM分享完成参数
 */
public class EDMShareFinishParam {

    private String cityId;
    private String userId;
    private String userName;
    private String dmCompanyId;
    private String type;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDmCompanyId(String dmCompanyId) {
        this.dmCompanyId = dmCompanyId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
