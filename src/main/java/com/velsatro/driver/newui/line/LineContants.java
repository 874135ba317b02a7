/*
 * Holds the string keys and endpoint paths shared by the line screens and LineApiService. Each
 * endpoint path is built by prefixing COMMON_API, so changing that prefix moves every endpoint at
 * once. The paths carry no host of their own and are resolved against the Retrofit base URL.
 */
package com.velsatro.driver.newui.line;

/**
 * Holds only static final String constants and is used for its fields, not for any state.
 */
public class LineContants {
    /**
     * router参数
     */
    public static final String TOAST = "toast"; //消息提示

    public static final String LINE_INDEX = "line_index";
    public static final String CUSTOMER_INDEX = "customer_index";

    public static final String LINE_ALL_LINE = "allLine";
    public static final String CUSTOMER_ALL_WAYBILL = "allWaybill";

    public static final String LINE_CHANGE_DRIVER = "changeDriver";
    /**
     * These values equal the action types that LineAllCustomerActivity compares against its handle
     * buttons. That class declares its own copies, so changing the values here does not reach it.
     */
    public static final String CUSTOMER_CHANGE_LINE = "changeLine";

    public static final String CUSTOMER_CHANGE_SITE = "changeSite";
    /**
     * region 网络连接部分
     */
    public static final String API_BASE_URL = "https://tms-gateway.example/";

    // 通用
    public static final String COMMON_API = "api/";

    // 全部线路
    public static final String LINE_QUERY_ALL_ROUTES = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryAllRoutes";

    //站区列表
    public static final String LINE_QUERY_ALL_STATION = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryAllStationRegions";

    //司机列表
    public static final String LINE_QUERY_ALL_DRIVERS = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryAllDrivers";

    //确认更换线路
    public static final String LINE_CONFIRM_CHANGE_ROUTE = COMMON_API + "arrangeRouteOperateService/arrangeRouteOperateService/confirmChangeRoute";



    //确认更换司机
    public static final String LINE_CONFIRM_CHANGE_DRIVER = COMMON_API + "arrangeRouteOperateService/arrangeRouteOperateService/confirmChangeDriver";

    //确认更换站区
    public static final String LINE_CONFIRM_CHANGE_STATION = COMMON_API + "arrangeRouteOperateService/arrangeRouteOperateService/confirmChangeStationRegion";

    //所有线路的信息
    public static final String LINE_GET_SITE_ALL_LINE = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryAllRouteDetails";

    //所有客户的信息
    public static final String LINE_GET_SITE_ALL_CUSTOMER = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryAllCustomerDetails";

    //单线路下的运单客户信息
    public static final String LINE_GET_SITE_LINE_CUSTOMER_DATA = COMMON_API + "arrangeRouteQueryService/arrangeRouteQueryService/queryArrangeRouteDetailMaps";

    //提交线路结果
    public static final String LINE_COMMIT_LINE = COMMON_API + "arrangeRouteOperateService/arrangeRouteOperateService/saveArrangeRouteResult";


}
