/*
 * Gson model of an upload authorization returned by the server, keyed by the header-style names in
 * the response. The upload code reads its upload URL, acl and prefix to build the multipart
 * request. It calls createHeader to turn the auth value and app code into the HTTP headers sent
 * with that request. getSubdirectory falls back to prefix when no subdirectory was set.
 */
package com.velsatro.driver.ui.upload.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.Headers;

public class UploadAuthorizationEncrypt {
    @SerializedName("App-Code")
    public String appCode;

    @SerializedName("Oss-Param")
    public String OssParam;

    @SerializedName("Oss-Auth")
    public String OssAuth;

    @SerializedName("acl")
    public String acl;

    @SerializedName("prefix")
    public String prefix;


    @Expose
    @SerializedName("Oss-UploadUrl")
    public String OSSUploadUrl;

    @Expose
    @SerializedName("clientUploadUrl")
    private String clientUploadUrl;
    @Expose
    @SerializedName("Authorization")
    private String authorization;
    @Expose
    @SerializedName("Content-MD5")
    private String contentMD5;
    @Expose
    @SerializedName("DateTime")
    private String dateTime;


    /**
     * Has no serialized name, so Gson maps it under its own field name; it is set locally through
     * setSubdirectory.
     */
    private String subdirectory;


    public UploadAuthorizationEncrypt() {
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContentMD5() {
        return contentMD5;
    }

    public void setContentMD5(String contentMD5) {
        this.contentMD5 = contentMD5;
    }

    public String getClientUploadUrl() {
        return clientUploadUrl;
    }

    public void setClientUploadUrl(String clientUploadUrl) {
        this.clientUploadUrl = clientUploadUrl;
    }

    /**
     * OkHttp's Headers.Builder.add rejects a null value, so OssAuth and appCode must both be set
     * before this is called; values with non-ASCII characters are rejected too.
     */
    public Headers createHeader() {
        Headers.Builder builder = new Headers.Builder();

        builder.add("Content-Type", "application/octet-stream")
                .add("Connection", "Keep-Alive")
                .add("user-agent", "SAMPLEAPP/WMC")
                .add("Oss-Auth", getOssAuth())
                .add("App-Code", appCode);

        return builder.build();
    }

    public String getOSSUploadUrl() {
        return OSSUploadUrl;
    }

    public void setOSSUploadUrl(String OSSUploadUrl) {
        this.OSSUploadUrl = OSSUploadUrl;
    }

    public String getOssParam() {
        return OssParam;
    }

    public void setOssParam(String ossParam) {
        OssParam = ossParam;
    }

    public String getOssAuth() {
        return OssAuth;
    }

    public void setOssAuth(String ossAuth) {
        OssAuth = ossAuth;
    }

    /**
     * An explicit subdirectory wins; with none set, the server's prefix is returned, which may
     * itself be null.
     */
    public String getSubdirectory() {
        return subdirectory != null ? subdirectory : prefix;
    }

    public void setSubdirectory(String subdirectory) {
        this.subdirectory = subdirectory;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getAcl() {
        return acl;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }
}
