/*
 * Holds the gateway base URL and the relative endpoint paths used by the home-screen API. Each
 * path is built by joining a version prefix and a service path. Because every field is a static
 * final String made only from literals, the whole value is a compile-time constant, which is what
 * lets the paths be used inside Retrofit annotations.
 */
package com.velsatro.driver.newui.home;

public class HomeTaskContants {
    /**
     * The trailing slash matters: Retrofit joins relative paths such as "api/..." onto this base.
     */
    public static final String API_BASE_URL = "https://tms-gateway.example/";
    public static final String COMMON_API = "api/";
    /**
     * The paths here use the plain prefix, except HOME_PAGE_CHECK_APK_SHA1, which uses this one.
     */
    public static final String COMMON_API_V3 = "v3/api/";
    /**
     * Example of how a path is put together: "api/" +
     * "appModuleService/appModuleService/getNewMoudleList" gives
     * "api/appModuleService/appModuleService/getNewMoudleList".
     */
    public static final String HOME_PAGE_TAB_FUNCTIONS = COMMON_API + "appModuleService/appModuleService/getNewMoudleList";
    public static final String HOME_PAGE_BANNER_LIST = COMMON_API + "appBannerService/appBannerService/getAppBanner";
    public static final String HOME_PAGE_DRIVER_METRICS = COMMON_API + "driverKeyMetricsService/driverKeyMetricsService/getDriverKeyMetrics";
    public static final String HOME_PAGE_TASK_LIST = COMMON_API + "taskbillService/appTaskbillService/getUnFinishedDriverTaskbillListNew";
    public static final String HOME_PAGE_NOTICE_LIST = COMMON_API + "noticeService/noticeService/getNoticeList";
    public static final String DOWN_LOAD_SELF_INFO = COMMON_API + "driverInfoService/driverInfoService/downloadSelfInfo";
    public static final String HOME_PAGE_CHECK_APK_SHA1 = COMMON_API_V3 + "checkAppSignService/checkAppSignService/checkApkSha1Value";
    public static final String HOME_PAGE_WEATHER = COMMON_API + "newHomePageCommonService/newHomePageCommonService/getNewPageDriverCommonInfo";
}
