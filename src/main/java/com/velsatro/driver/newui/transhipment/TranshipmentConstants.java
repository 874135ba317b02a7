/*
 * Holds the gateway base URL and the relative endpoint paths for the transfer module. Each path
 * starts with COMMON_API, so changing that prefix moves every endpoint at once.
 */
package com.velsatro.driver.newui.transhipment;

public class TranshipmentConstants {


    public static final String API_BASE_URL = "https://tms-gateway.example/";

    public static final String COMMON_API = "api/";

    //转储模块

    public static final String TRANSHIPMENT_DRIVER_SEARCH = COMMON_API + "driverInfoService/driverInfoService/getUsableDriverForRoadMaster";//司机列表接口


    public static final String TRANSHIPMENT_DRIVER_OUT_COMMIT = COMMON_API + "driverTransportService/driverTransportService/applyWaybillTransport"; //申请转储接口

    public static final String TRANSHIPMENT_DRIVER_OUT_RECEIVE = COMMON_API + "driverTransportService/driverTransportService/receiveWaybillTransport"; //接受转储接口


}
