/*
 * Compile-time string constants: short keys such as phone and cityId, relative server paths, and
 * absolute page addresses. Some are joined with + into longer paths, such as COMMON_API +
 * RESCUE_API + a method name. As constant expressions they are inlined into the classes that use
 * them, so a changed value only takes effect once those classes are rebuilt. Several names hold
 * the same value, and editing one leaves its twin unchanged.
 */
package com.velsatro.driver.constants;

/**
 * 功能：本类用来放置Api地址
 */
public class ApiConstants {

    public static final String REQ_PARAM_PHONE = "phone";
    public static final String REQ_PARAM_CITY_ID = "cityId";
    public static final String REQ_PARAM_USER_NO = "userNo";
    public static final String REQ_PARAM_USER_ID = "userId";
    public static final String REQ_PARAM_CLIENT_ID = "clientId";
    /**
     * Some paths start with a slash and some do not. When a path is resolved as a relative
     * reference against a base URL, a leading slash replaces the base's whole path, while no slash
     * appends the path to the base's last directory. Keep each form as it is.
     */
    public static final String AMS_PAYMENT = "/fastPack/redirectReceivePackPage";
    public static final String AMS_PAYMENT_NEW = "/fastPack/redirectReceivePackPageNew";
    public static final String CASHIER_PAYMENT = "/driver/index";
    public static final String FINANCIAL_PAYMENT = "/driverReceiveMoney/index";
    public static final String ALL_IN = "/allin/index";
    //充值-到账
    public static final String RECEIVE_MONEY = "/receiveMoney";
    public static final String MASTER_RECEIVE_MONEY = "/stationReceiveMoney/index";
    public static final String STATION_TASK = "stationTask/stationTasks";
    /**
     * Service prefixes like this one end with a slash so that a method name can be appended
     * directly, as GET_TASK_LIST does with DISTRIBUTE_SERVICE_API.
     */
    public static final String DEPARTURE_LIST_SERVICE = "departureBillService/departureBillService/";
    public static final String DEPARTURE_LIST = "/departure/index";
    public static final String RETURN_GOODS_LIST = "/returns/index";
    // 充值-获取支付宝二维码信息
    public static final String GET_ALIPAY_QR = "/getQRCodeInfo";
    // 充值-获取支付宝支付状态
    public static final String GET_ALIPAY_STATUS = "/getPayResult";
    // 获取要配送给客户的售卖单
    public static final String GET_DELIVERY_WAYBILL = "/getWayBillListByTaskNoForApp";
    //确认发车
    public static final String CONFIRM_DELIVERY = "/startDelivered";
    public static final String START_DISTRIBUTE = "/startDistribute";
    // 配送完成,新接口
    public static final String NEW_CONFIRM_DELIVERY = "branchTaskbillServiceForApp/branchTaskbillServiceForApp/completeDistributeOfBranch";

    // 开始配送,新接口
    public static final String NEW_START_DISTRIBUTE = "branchTaskbillServiceForApp/branchTaskbillServiceForApp/startDistributeOfBranch";
    public static final String GET_PAY_INFO = "/batchUpdateOiDetail";
    //获取点赞和差评列表
    public static final String EVALUATION_LIST = "/customerLabel/customer/index";
    //反馈意见
    public static final String FEEDBACK = "/customerLabel/customer/opinionfeedback";
    //复购率
    public static final String REPEAT_BUY = "/repurchaseRate/getRepurchaseRate";
    public static final String MY_CORE = "/credits/getCredits";
    public static final String GET_PRINT_INFO = "/printReceiveBill";
    public static final String GET_PRINT_INFOS_BY_ROUTE = "/printReceiveBillByRoute";
    /**
     * MESSAGE_LIST_SERVICE and MESSAGE_DETAIL_SERVICE hold the same prefix but are separate
     * constants, so changing one leaves the other as it is.
     */
    public static final String MESSAGE_LIST_SERVICE = "pushService/pushMessageService/";
    public static final String MESSAGE_DETAIL_SERVICE = "pushService/pushMessageService/";
    public static final String PERSONAL_API = "personalCenterService/personalCenterService";
    /**
     * Same value as COMMON_EXTERNAL.
     */
    public static final String EXTERNAL = "external/";
    public static final String VERSION_INFO_SERVICE = "appVersionInfoService/appVersionInfoService/";
    /**
     * Same value as THIRD_RETURN_SERVICE.
     */
    public static final String PICK_UP_DRIVER_SCAN = "pickupService/pickupService/";
    public static final String REGISTER = "/register/index";
    public static final String SUBMITUSERINO = "auditUserInfo/index";

    /**
     * This constant and DELIVERER_SIGNIN_SERVICE are equal strings.
     */
    public static final String DELIVERY_SIGN_IN_SERVICE = "delivererSigninService/delivererSigninService/";
    public static final String DELIVERER_SIGNIN_SERVICE = "delivererSigninService/delivererSigninService/";
    public static final String CUSTOMER_SERVICE_APP = "customerServiceForApp/customerServiceForApp/";
    /**
     * Unlike most service prefixes, DELIVERY_API has no trailing slash, so the constants built
     * from it add "/" before the method name.
     */
    public static final String DELIVERY_API = "wayBillServiceForApp/wayBillServiceForApp";
    public static final String FILL_CAR_SERVICE = "taskbillDetailService/taskbillDetailService/";
    public static final String THATDAY_RETURN_SERVICE = "onThatDayReturnService/onThatDayReturnService/";
    public static final String THIRD_RETURN_SERVICE = "pickupService/pickupService/";
    /**
     * Version prefixes. DRIVER_GPSTRACK_COLLECTOR_SERVICE writes the v2 prefix out as a literal
     * instead of using COMMON_API_V2, so a change to COMMON_API_V2 does not reach it.
     */
    public static final String COMMON_API_V2 = "v2/api/";
    public static final String COMMON_API_V4 = "v4/api/";
    public static final String COMMON_API = "api/";
    public static final String COMMON_EXTERNAL = "external/";
    /**
     * SITE_API and DISTRIBUTE_SERVICE_API are equal strings.
     */
    public static final String SITE_API = "siteDistributeService/siteDistributeService/";
    public static final String SITE_RECEIVE_GOODS_API = "siteReceiveGoodsService/siteReceiveGoodsService/";
    public static final String DISTRIBUTE_SERVICE_API = "siteDistributeService/siteDistributeService/";
    public static final String LOGIN_API = "/Login";
    public static final String NEW_LOGIN_API = "/appLogin";
    /**
     * A full path to one method rather than a prefix, so it has no trailing slash.
     */
    public static final String DRIVER_SCORE_API = "driverCreditPointService/driverCreditPointService/getDriverCreditAccountByNumberForApp";
    public static final String DRIVER_REDUCE_SERVICE_API = "driverReduceService/driverReduceService/";
    public static final String DRIVER_OSS_SERVICE_API = "ossService/ossService/";
    /**
     * Absolute page addresses. The route sits after the # fragment, which is not sent to the
     * server and is read by the page itself.
     */
    public static final String DRIVER_SCORE_RULE_H5_URL = "https://driver-h5.example/h5#/integral/integral_rule";
    public static final String DRIVER_SCORE_H5_URL = "https://driver-h5.example/h5#/driver_level/pointdetail";
    public static final String DRIVER_MONITOR_URL = "https://driver-h5.example/h5#/monitor/home";
    public static final String DRIVER_COMPLAINT_URL = "https://driver-h5.example/h5#/complaint/list";
    public static final String DRIVER_CONTRACT_H5_URL = "https://driver-h5.example/h5#/contract/SignedList"; //合同列表
    public static final String DRIVER_CONTRACT_INFO_H5_URL = "https://driver-h5.example/h5#/contract/TripartiteContract"; //合同详情
    /**
     * Relative page paths ending in .html, unlike the absolute page addresses above.
     */
    public static final String DRIVERSELL_MERCHANTINDEX_HTML = "/driversell/merchantIndex.html";
    public static final String DRIVERSELL_COMMISSIONLIST_HTML = "/driversell/commissionList.html";
    public static final String DRIVER_INCOME = "/app/settlefee.html";
    public static final String DRIVER_LIST = "/app/rankinglist.html";
    public static final String POSTER = "https://driver-h5.example/h5#/no_paper/share";
    public static final String DRIVER_INTEGRAL_API = "appCommonService/appCommonService/";
    public static final String MONITOR_MONITORING = "/squadMonitor/index";
    public static final String DRIVER_SMALL_CAPATAIN_URL = "https://driver-h5.example/h5#/transitCompany/management";
    public static final String DRIVER_SUPPLIES_URL = "https://driver-h5.example/h5#/material/materialList"; // 物料下载
    public static final String PLATOON_MONITORING = "/platoonMonitor/index";

    public static final String DRIVER_TOMORROW_REPLESHMENT_URL_ENTRY = "https://driver-h5.example//h5#/alternate/index";

    public static final String DRIVER_DRIVER_MANAGER_MATCH = "https://driver-h5.example//h5#/monitor/driver_manager_match";

    public static final String DRIVER_MONITOR_URL_ENTRY = "https://driver-h5.example//h5#/monitor/root";
    /**
     * Starts with the external/ prefix written out rather than built from EXTERNAL.
     */
    public static final String DRIVER_UPLOAD_FILE = "external/driverGpsCollectorService/driverGpsCollectorService/";

    public static final String PACKAGE_QUERY = "wmsPackageService/wmsPackageService/getCompanyPackInfo";
    public static final String DRIVER_GPSTRACK_COLLECTOR_SERVICE = "v2/api/driverGpsCollectorService/driverGpsCollectorService/";
    public static final String DRIVER_GPSTRACK_SERVICE = "driverGpstrackService/driverGpstrackService/";

    public static final String RESCUE_API = "squadStationLateEventService/squadStationLateEventService/";
    public static final String RESCUE_BSS_API = "squadStationIntegralBssEventService/squadStationIntegralBssEventService/";
    public static final String CHECK_CENTER_API = "checkingService/checkingService/";
    /**
     * Evaluates to api/checkingService/checkingService/.
     */
    public static final String CHECK_CENTER_PREFIX = "api/" + CHECK_CENTER_API;

    /**
     * Expands to api/squadStationLateEventService/squadStationLateEventService/listUsableDriver;
     * the next three constants follow the same pattern with their own method names.
     */
    public static final String QUERY_DRIVER_INFO_URL = COMMON_API + RESCUE_API + "listUsableDriver";
    public static final String RESCUE_LIST_URL = COMMON_API + RESCUE_API + "listSquadStationLateEvent";
    public static final String RESCUE_DETAILS_URL = COMMON_API + RESCUE_API + "getLateEventDetail";
    public static final String RESCUE_SUBMIT_URL = COMMON_API + RESCUE_API + "transportEventHandler";
    //获取BSS事件详情
    public static final String BSS_EVENT_DETAIL_URL = COMMON_API + RESCUE_BSS_API + "getBssEventDetail";
    //用于上传提交处理事件的详情
    public static final String BSS_BSS_HANDLE_EVENT_URL = COMMON_API + RESCUE_BSS_API + "handleBssEvent";
    /**
     * Each of these resolves to api/checkingService/checkingService/ followed by a method name,
     * e.g. CHECK_STATION_COMPLETE ends in checkComplete.
     */
    public static final String GET_CHECK_STATION_ALLOCATION = COMMON_API + CHECK_CENTER_API + "listAllCheckSorting";
    public static final String GET_CHECK_STATION_STANDARD_LIST = COMMON_API + CHECK_CENTER_API + "listCheckStationSorting";
    public static final String GET_CHECK_STATION_STANDARD_LIST_NOT_ARRIVED = COMMON_API + CHECK_CENTER_API + "listUnreceivedStationSorting";
    public static final String GET_CHECK_STATION_LACK_LIST = COMMON_API + CHECK_CENTER_API + "listWarehouseLackingGoods";
    public static final String GET_CHECK_STATION_MEAT_LIST = COMMON_API + CHECK_CENTER_API + "listCheckLineSorting";
    public static final String GET_CHECK_STATION_MEAT_LIST_NOT_ARRIVED = COMMON_API + CHECK_CENTER_API + "listNoComeCheckLineSorting";
    public static final String GET_CHECK_STATION_VEGETABLE_LIST_NOT_ARRIVED = COMMON_API + CHECK_CENTER_API + "listCustomerSortingUnArrived";
    public static final String GET_CHECK_STATION_VEGETABLE_LIST = COMMON_API + CHECK_CENTER_API + "listCheckCustomerSorting";
    public static final String CHECK_STATION_COMPLETE = COMMON_API + CHECK_CENTER_API + "checkComplete";


    public static final String CUSMTOMER_APPRAISE_SERVICE = "customerAppraiseService/customerAppraiseService/";

    /**
     * These hold only a method name, so they form a full path only once joined to a service
     * prefix.
     */
    public static final String DELIVERYMAN_GET_RECEIVE_TASK_LIST = "getReceiveTaskList";
    public static final String DELIVERYMAN_DETAIL_INFO = "getDeliverReceiveDetail";
    public static final String DELIVERYMAN_RECEIVE_GOODS = "receiveAll";
    public static final String DELIVERYMAN_RECEIVE_SUB_GOODS = "receiveBySort";
    /**
     * Resolves to wayBillServiceForApp/wayBillServiceForApp/getCustomerFacade without the api/
     * prefix. The next two include that prefix, e.g.
     * api/wayBillServiceForApp/wayBillServiceForApp/isCheckableTaskbill.
     */
    public static final String GET_SHOP_IMAGE_BY_CUSTOMER_ID = DELIVERY_API + "/getCustomerFacade";
    public static final String IS_CHECKABLE_TASKBILL = COMMON_API+DELIVERY_API + "/isCheckableTaskbill";
    public static final String GET_CHECK_CENTER_LIST = COMMON_API + DELIVERY_API + "/getCheckTaskList";

    // 到站签到
    public static final String ARRIVE_STORE_SIGN_IN = "branchTaskbillServiceForApp/branchTaskbillServiceForApp/signInWarehouse";
    public static final String LEAVE_STORE_SIGN_IN = "branchTaskbillServiceForApp/branchTaskbillServiceForApp/signOutWarehouse";
    /**
     * Resolves to siteDistributeService/siteDistributeService/getTaskListByDriver.
     */
    public static final String GET_TASK_LIST = DISTRIBUTE_SERVICE_API + "getTaskListByDriver";
    public static final String CSS_API = "ccsRFApi/ccsVerifyConfirm/verifyConfirmService/";
    public static final String GET_BRANCH_TASK_DETAIL = "branchTaskbillServiceForApp/branchTaskbillServiceForApp/getTaskDetailListByDriver";
    public static final String UPLOAD_ARRIVED_PIC_URL = "attachmentInfoService/attachmentInfoService/uploadPic4Waybill";

    /**
     * Bare method names, like the DELIVERYMAN_ constants above.
     */
    public static final String GET_NOTICE_LIST = "getNoticeList";
    public static final String GET_NOTICE_DETAIL = "getNoticeDetailById";

    /**
     * The trailing slash marks this value as a prefix for method names.
     */
    public static final String DRIVER_COMPENSATION_SERVICE_API = "driverCompensateService/driverCompensateService/";


}
