/*
 * Immutable SDK settings built through the nested Builder. The application and app key are
 * required by the Builder's constructor, and the remaining values are optional setters chained
 * before build().
 */
package com.telbevik.devicesecurity.constant;

import android.app.Application;

/**
 * 设备安全 SDK 配置
 */
public class DeviceSecurityConfig {

    private final Application application;
    private final String appKey;
    private final int env;
    private final String appChannel;
    private final String appVersion;
    private final long appVersionCode;
    private final boolean isDebug;

    /**
     * Copies every builder field, so changing the builder after build() leaves this config
     * unchanged.
     */
    private DeviceSecurityConfig(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
        env = builder.env;
        appChannel = builder.appChannel;
        appVersion = builder.appVersion;
        appVersionCode = builder.appVersionCode;
        isDebug = builder.isDebug;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * 1 测试，2 预发，3 正式
     */
    public int getEnv() {
        return env;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public static class Builder {
        private final Application application;
        private final String appKey;
        /**
         * Defaults to 3, production by the env comment, when env() is never called; appChannel and
         * appVersion stay null and appVersionCode stays 0 unless set.
         */
        private int env = 3;
        private String appChannel;
        private String appVersion;
        private long appVersionCode;
        private boolean isDebug;

        public Builder(Application application, String appKey) {
            this.application = application;
            this.appKey = appKey;
        }

        public Builder env(int env) {
            this.env = env;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder appVersionCode(long appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Each call makes a new, independent config from the builder's current values, so one
         * builder can produce several configs.
         */
        public DeviceSecurityConfig build() {
            return new DeviceSecurityConfig(this);
        }
    }
}
