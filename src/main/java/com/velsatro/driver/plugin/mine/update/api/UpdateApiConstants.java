/*
 * Relative endpoint paths for update checks and version lookups, resolved by Retrofit against
 * whatever base URL the client was built with.
 */
package com.velsatro.driver.plugin.mine.update.api;

public class UpdateApiConstants {

    public static final String UPDATE_SERViCE = "api/appVersionService/appVersionService/getAppAndPluginEnabledByCondition";
    public static final String VERSION_INFO_SERVICE = "appVersionInfoService/appVersionInfoService/";
    public static final String COMMON_API = "api/";
    /**
     * Built from COMMON_API, so the full path is api/versionService/versionService/getAppVersion.
     */
    public static final String UPDATE_APP_VERSION = COMMON_API + "versionService/versionService/getAppVersion";
}
