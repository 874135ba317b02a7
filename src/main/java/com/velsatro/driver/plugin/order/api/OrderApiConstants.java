/*
 * Holds the relative endpoint paths for the order Retrofit interfaces. Every path starts with the
 * shared api/ prefix, and the three departure paths also share one service segment.
 */
package com.velsatro.driver.plugin.order.api;

public class OrderApiConstants {
    /**
     * The relative paths below have no leading slash, so they are appended to this base address
     * because it ends with a slash.
     */
    public static final String API_BASE_URL = "https://tms-gateway.example/";
    private static final String COMMON_API = "api/";
    /*填车列表*/
    public static final String ORDER_FILL_CAR_LIST = COMMON_API + "siteDistributeService/siteDistributeService/getTaskListByDriver";
    /*填车-按运单维度列表*/
    public static final String ORDER_DETAIL_BY_BILLNO = COMMON_API + "taskbillDetailService/taskbillDetailService/qryTaskbillDetailsByWaybill";
    /*填车-按品类维度列表*/
    public static final String ORDER_DETAIL_BY_GOODS = COMMON_API + "taskbillDetailService/taskbillDetailService/qryTaskbillDetailsByCategory";
    /*运单出发-线路列表*/
    public static final String DEPARTURE_LIST_SERVICE = "departureBillService/departureBillService/";
    /**
     * Concatenates to api/departureBillService/departureBillService/routeList, and the two
     * departure paths below differ only in their last segment.
     */
    public static final String ORDER_DEPARTURE_LIST = COMMON_API + DEPARTURE_LIST_SERVICE + "routeList";
    /*运单出发-运单列表*/
    public static final String ORDER_DEPARTURE_DETAIL_LIST = COMMON_API + DEPARTURE_LIST_SERVICE + "waybillLists";
    /*运单出发-运单排序*/
    public static final String ORDER_DEPARTURE_DETAIL_SORT_LIST = COMMON_API + DEPARTURE_LIST_SERVICE + "changeDepartureSorting";
}
