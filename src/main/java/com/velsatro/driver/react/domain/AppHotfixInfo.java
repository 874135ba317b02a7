/*
 * Carries one update record: checksums, download URL, texts, build environment, update type, build
 * ids and a hotfix checksum. It is Serializable, so it can travel inside UnzipEventMessage. The
 * first six fields are public and also reachable through getters, while the last five are private
 * and can only be reached through accessors.
 */
package com.velsatro.driver.react.domain;

import java.io.Serializable;

public class AppHotfixInfo implements Serializable {
    /**
     * type is a boxed Integer, so it can be null, while update_type and the build ids are ints
     * that default to 0 when unset.
     */
    public Integer type;
    public String app_md5;
    public String url;
    public String app_sha1;
    public String description;
    public String title;
    private String build_env;    // development, production,testing, staging, stable
    /**
     * The values 1, 2 and 3 match ReactConstant.APP_UPDATE_TYPE_BASE, APP_UPDATE_TYPE_BUSINESS_CRM
     * and APP_UPDATE_TYPE_BUSINESS_DRIVER.
     */
    private int update_type;    //1: 中台打底包，2: crm差分包， 3: 配送差分包
    /**
     * As an int it reads 0 when never set, so an unset value and an explicit 0 look the same.
     */
    private int hotfix_build_id;    //当update_type=2或者3的时候，这个字段必须要传
    private int build_id;
    private String hotfix_md5;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getApp_md5() {
        return app_md5;
    }

    public void setApp_md5(String app_md5) {
        this.app_md5 = app_md5;
    }

    public String getApp_sha1() {
        return app_sha1;
    }

    public void setApp_sha1(String app_sha1) {
        this.app_sha1 = app_sha1;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBuild_env() {
        return build_env;
    }

    public void setBuild_env(String build_env) {
        this.build_env = build_env;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public int getHotfix_build_id() {
        return hotfix_build_id;
    }

    public void setHotfix_build_id(int hotfix_build_id) {
        this.hotfix_build_id = hotfix_build_id;
    }

    public int getBuild_id() {
        return build_id;
    }

    public void setBuild_id(int build_id) {
        this.build_id = build_id;
    }

    public String getHotfix_md5() {
        return hotfix_md5;
    }

    public void setHotfix_md5(String hotfix_md5) {
        this.hotfix_md5 = hotfix_md5;
    }

    @Override
    public String toString() {
        // The output is labelled AppUpdateInfo and omits update_type. Fields from title onward are
        // unquoted, so a null title prints as title=null, but a null url prints as url='null'.
        return "AppUpdateInfo{" +
                "type=" + type +
                ", app_md5='" + app_md5 + '\'' +
                ", url='" + url + '\'' +
                ", app_sha1='" + app_sha1 + '\'' +
                ", description='" + description + '\'' +
                ", title=" + title +
                ", build_env=" + build_env +
                ", hotfix_build_id=" + hotfix_build_id +
                ", build_id=" + build_id +
                ", hotfix_md5=" + hotfix_md5 +
                '}';
    }
}
