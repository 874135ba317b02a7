/*
 * Holds shared analytics constants: success and fail outcome strings, integer codes for HTTP
 * connect and socket timeouts, and Chinese event labels for map-mode actions such as browsing a
 * merchant card and starting navigation to a merchant or its stop range.
 */
package com.velsatro.driver.common.analysis;

public class McAnalysisDesc {

    public static final String DESC_SUCCESS = "success";
    public static final String DESC_FAIL = "fail";

    public static final int DESC_HTTP_CONNECT_TIMEOUT = 10001;
    public static final int DESC_HTTP_SOCKET_TIMEOUT  = 10002;

    // 地图模式_商家卡片_点击商户导航
    public static final String DESC_DELIVER_MAPMODEL_NAVIGATION_MERCHANT  = "地图模式_商家卡片_点击商户导航";

    // 确认商家位置导航   地图模式_线路导航_确认商家位置导航
    public static final String DESC_MAP_NAVIGATION_NAVIGATION_MERCHANT = "地图模式_线路导航_确认商家位置导航";

    // 确认停靠范围导航
    public static final String DESC_MAP_NAVIGATION_NAVIGATION_RECOMMEND = "地图模式_线路导航_确认停靠范围导航";
    // 地图模式_商家卡片_点击停靠范围导航
    public static final String DESC_DELIVER_MAPMODEL_NAVIGATION_RECOMMEND = "地图模式_商家卡片_点击停靠范围导航";


    // 地图模式_商家卡片_浏览
    public static final String DESC_DELIVER_MAPMODEL_WAYBILL_BROWSE = "地图模式_商家卡片_浏览";
}
