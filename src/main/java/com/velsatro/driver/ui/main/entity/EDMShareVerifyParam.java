/*
 * Write-only request body checking a share before it proceeds, carrying city, user, the item id
 * and its company id. No getters exist, so only serialization reads them.
 */
package com.velsatro.driver.ui.main.entity;

/**
 * DM分享校验参数
 */
public class EDMShareVerifyParam {

    private String cityId;
    private String userId;
    private String dmId;
    private String dmCompanyId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }

    public void setDmCompanyId(String dmCompanyId) {
        this.dmCompanyId = dmCompanyId;
    }
}
