/*
 * Holds the fixed values the delivery code shares: a request code, status codes for accounts,
 * tasks, orders, merchants and waybills, and the request paths for the delivery server. Most paths
 * join COMMON_API or COMMON_API_V4 with a service path, giving a relative path that is resolved
 * against API_BASE_URL; a few entries are complete web page addresses instead. Every member is
 * static final and built from constant expressions. The compiler therefore copies their values
 * into referencing code, and they can serve as annotation values.
 */
package com.velsatro.driver.plugin.deliver;

/**
 * Only static constants; nothing here holds state or needs an instance.
 */
public class DeliverApiConstants {

    /**蓝牙 请求code*/
    public static final int DELIVER_BLUETOOTH_REQUEST_CODE = 1;

    /**配送站用户账号  1、使用中  2、离职  0、停用  3、实习生*/
    public static final String DRIVER_ACCOUNT_STATUS_USE = "1";
    /**
     * Account statuses are strings, so a status read from the server must be compared with equals,
     * and the codes are not in workflow order: stopped is "0" and intern is "3".
     */
    public static final String DRIVER_ACCOUNT_STATUS_LEAVE = "2";
    public static final String DRIVER_ACCOUNT_STATUS_STOP = "0";
    public static final String DRIVER_ACCOUNT_STATUS_INTERN = "3";

    /**api 统一前缀*/
    public static final String API_BASE_URL = "https://tms-gateway.example/";
    /**
     * No leading slash, so joining it to a base URL that ends in a slash keeps the base path;
     * under standard relative URL rules, a path starting with "/" would resolve from the host root
     * instead.
     */
    public static final String COMMON_API = "api/";
    /**
     * The choice between this prefix and COMMON_API is made per endpoint, not per service:
     * DELIVER_TASK_START_DELIVER_NEWUSER uses api/ while DELIVER_WAYBILL_DELIVERED_NEWUSER uses
     * v4/api/.
     */
    public static final String COMMON_API_V4 = "v4/api/";
    /**上传地图路线*/
    public static final String DELIVER_TASK_UPLOAD_ROADPLAN = COMMON_API_V4 + "driverGpsCollectorService/driverGpsCollectorService/saveBaiduMapRoute";

    /**司机端提货*/
    public static final String DELIVER_WAYBILL_REPLESHMENT_URL = "https://driver-h5.example/h5#/replenishment/SelectReplenishmentCategory";
    /**
     * Like the entries above and below it, this is a complete address with its own scheme and host
     * rather than a relative path, and no prefix is joined to it.
     */
    public static final String DELIVER_WAYBILL_REPLESHMENT_TOMORROW_URL = "https://driver-h5.example//h5#/alternate/index";
    public static final String DELIVER_DRIVER_INTERAL_EXCHANGE = "https://driver-h5.example/h5#/integral/integral_exchange";
    /**
     * Back to relative paths: this one resolves to
     * "api/appWaybillExtService/appWaybillExtService/getSortingInfo" under API_BASE_URL.
     */
    public static final String DELIVER_TRANSFER_AREA_GOODS = COMMON_API + "appWaybillExtService/appWaybillExtService/getSortingInfo";

    /**司机端获取任务单列表*/
    public static final String DELIVER_TASK_LIST = COMMON_API + "taskbillService/appTaskbillService/getDriverTaskbillList";
    /**司机确认出发 新用户*/
    public static final String DELIVER_TASK_START_DELIVER_NEWUSER = COMMON_API + "taskbillService/appTaskbillService/startDistribute";
    /**司机确认配送商户*/
    public static final String DELIVER_WAYBILL_DELIVERED_NEWUSER  = COMMON_API_V4 + "customerListService/customerListService/batchStartDelivered";
    /**司机打印任务单(新用户)*/
    public static final String DELIVER_TASK_PRINT_BY_ROUTE = DeliverApiConstants.COMMON_API_V4 + "waybillService/appWaybillService/printReceiveBillByRouteForNew";
    /**
     * Qualifying the prefix with the class name yields the same string as the bare COMMON_API_V4
     * used elsewhere, and both forms stay constant expressions.
     */
    public static final String DELIVER_TASK_PRINT_BY_MERCHANT = DeliverApiConstants.COMMON_API_V4 + "waybillService/appWaybillService/printReceiveBillForNew";

    /**填写后夜收货类型**/
    //后夜类型，有钥匙
    public static final String DELIVER_NIGHT_TYPE_HAS_KEY="A1";
    //后夜类型，可以开门
    public static final String DELIVER_NIGHT_TYPE_CAN_OPEN="A2";
    //后夜类型B
    public static final String DELIVER_NIGHT_TYPE_NEED_TENT="B";
    //后夜类型C，正常停车收货
    public static final String DELIVER_NIGHT_TYPE_NORMAL="C";
    //无运维；
    public static final String DELIVER_NIGHT_TYPE_NO_MAINTENANCE="";

    /**司机端获取运单列表*/
    public static final String DELIVER_WAYBILL_LIST = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/getWayBillListByTaskNoForApp";
    /**
     * Ends in the same method name as DELIVER_WAYBILL_LIST but goes to a different service path,
     * so the two are separate endpoints that must not be swapped.
     */
    public static final String DELIVER_WAYBILL_LIST_PARKING = COMMON_API + "tmsParkingSpotService/tmsParkingSpotService/getWayBillListByTaskNoForApp";
    /**司机端批量更新运单订单详情*/
    public static final String DELIVER_WAYBILL_UPDATE_OIDETAIL = DeliverApiConstants.COMMON_API_V4 + "wayBillServiceForApp/wayBillServiceForApp/batchUpdateOiDetail";
    /**司机确认出发,开始配送*/
    public static final String DELIVER_TASK_START_DELIVER = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/startDistribute";
    /**当前标注配送中*/
    public static final String DELIVER_WAYBILL_START_DELIVERED = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/startDelivered";
    /**司机确认配送商户*/
    public static final String DELIVER_WAYBILL_DELIVERED = DeliverApiConstants.COMMON_API_V4 + "waybillService/appWaybillService/batchStartDelivered";

    /**司机端获取运单商户拍照详情*/
    public static final String DELIVER_WAYBILL_MERCHANT_PHOTO = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/getCustomerFacade";
    /**司机端商户拍照图片*/
    public static final String DELIVER_WAYBILL_MERCHANT_PHOTO_UPLOAD = COMMON_API + "attachmentInfoService/attachmentInfoService/uploadPic4Waybill";

    /**扫码配送*/
    public static final String DELIVER_SCAN_DELIVERY = DeliverApiConstants.COMMON_API_V4 + "completeContractService/completeContractService/scanDelivery";

    /**全部退货*/
    public static final String DELIVER_WAYBILL_ALL_RETURN = DeliverApiConstants.COMMON_API_V4 + "completeContractService/completeContractService/waybillAllReturn";

    /**司机端运单详情*/
    public static final String DELIVER_WAYBILL_DETAIL =  COMMON_API + "waybillService/appWaybillService/getWaybillDetailList";
    /**司机端商户运单支付*/
    public static final String DELIVER_WAYBILL_PAY_OFFLINE = COMMON_API_V4 + "payService/payService/receiveMoney4Offline";
    /**
     * Online and offline collection differ only in the last segment under the same payService
     * prefix.
     */
    public static final String DELIVER_WAYBILL_PAY_ONLINE = COMMON_API_V4 + "payService/payService/receiveMoney4Online";
    //支付宝支付结果查询
    public static final String DELIVER_WAYBILL_PAY_ALIPAY_STATUS = COMMON_API_V4 + "wayBillServiceForApp/wayBillServiceForApp/getPayResult";
    /**
     * Unlike DELIVER_WAYBILL_PAY_ALIPAY_STATUS, which sits under wayBillServiceForApp, this check
     * goes to payService.
     */
    public static final String DELIVER_WAYBILL_PAY_CHECK_STATUS = COMMON_API_V4 + "payService/payService/check";

    /**司机端补款支付*/
    public static final String DELIVER_REPLISHMENT_PAY_OFFLINE = COMMON_API_V4 + "replenishOrderService/replenishOrderService/payOffline";
    public static final String DELIVER_REPLISHMENT_PAY_ONLINE = COMMON_API_V4 + "replenishOrderService/replenishOrderService/startOnline";
    /**
     * Mirrors DELIVER_WAYBILL_PAY_CHECK_STATUS but lives under replenishOrderService, so a
     * replenishment payment is checked at a different path from a waybill payment.
     */
    public static final String DELIVER_REPLISHMENT_PAY_STATUS = COMMON_API_V4 + "replenishOrderService/replenishOrderService/check";
    /**
     * Reads the waybill amount from receiveMoneyService rather than from the replenishment service
     * that the three paths above use.
     */
    public static final String DELIVER_REPLISHMENT_WAYBILL_MONEY = COMMON_API_V4 + "receiveMoneyService/receiveMoneyService/getWaybillMoney";

    /**司机端运单商户交办退货原因*/
    public static final String DELIVER_GOODS_RETURN_REASONS = COMMON_API + "appReturnReasonService/appReturnReasonService/getReturnReason";
    /**
     * Adjustment reasons use the v4/api/ prefix while return reasons use api/, though both sit
     * under appReturnReasonService.
     */
    public static final String DELIVER_GOODS_ADJUST_REASONS = COMMON_API_V4 + "appReturnReasonService/appReturnReasonService/getReturnReasonByAfs";

    /**司机端减免*/
    public static final String DELIVER_GOODS_DISCOUNT_INFO = COMMON_API_V4 + "driverReductionService/driverReductionService/reduceStart";
    /**
     * The five discount paths share the v4 driverReductionService prefix and differ only in their
     * final method segment.
     */
    public static final String DELIVER_GOODS_DISCOUNT_COMMIT = COMMON_API_V4 + "driverReductionService/driverReductionService/reduceOk";
    public static final String DELIVER_GOODS_DISCOUNT_CANCEL = COMMON_API_V4 + "driverReductionService/driverReductionService/reduceCancel";
    public static final String DELIVER_GOODS_DISCOUNT_DETAIL = COMMON_API_V4 + "driverReductionService/driverReductionService/getReductionDetail";
    public static final String DELIVER_GOODS_DISCOUNT_LIST = COMMON_API_V4 + "driverReductionService/driverReductionService/getCustomerReductionHistory";

    /**司机运单商户入钥匙柜*/
    public static final String DELIVER_POP_LIST = COMMON_API + "appPopWaybillService/appPopWaybillService/getCustomerList";
    /**司机端运单商户入钥匙柜订单送达*/
    public static final String DELIVER_POP_LIST_ORDER_DONE = COMMON_API + "appPopWaybillService/appPopWaybillService/deliveredByCustomer";
    /**司机端运单商户入钥匙柜订单重新打印*/
    public static final String DELIVER_POP_LIST_PRINT = COMMON_API + "appPopWaybillService/appPopWaybillService/printByCustomer";

    /**司机端运单商户分拣笔记*/
    public static final String DELIVER_WAYBILL_NOTE_GET = COMMON_API + "wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/getWayBillRemarkByTaskNoForApp";
    /**
     * Same service path as DELIVER_WAYBILL_NOTE_GET; only the method segment changes from get to
     * update.
     */
    public static final String DELIVER_WAYBILL_NOTE_COMMIT = COMMON_API + "wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/updateWayBillRemarkByTaskNoForApp";

    /**司机端运单商户标签列表*/
    public static final String DELIVER_WAYBILL_LABEL_LIST = COMMON_API + "tagConfigService/tagConfigService/selectValidForApp";

    /**司机运单商户获取可用优惠券数量*/
    public static final String DELIVER_MERCHANT_COUPONS_INFO = COMMON_API_V4 + "lateWaybillCouponService/lateWaybillCouponService/checkCustomerCoupon";
    /**司机运单扫优惠券二维码*/
    public static final String DELIVER_COUPONS_USE = COMMON_API_V4 + "driverCompensateService/driverCompensateService/compensateCouponStart";
    /**司机运单提交优惠券二维码*/
    public static final String DELIVER_COUPONS_USE_COMMIT = COMMON_API_V4 + "driverCompensateService/driverCompensateService/compensateCouponOk";

    /**司机更新商户纸质标记*/
    public static final String DELIVER_UPDATE_CUSTOMER_PAPERMARK = COMMON_API + "customerMarkServiceForApp/customerMarkServiceForApp/updateCustomerPaperMarkByReceiveCustomerIdForApp";
    /**获取运单退货数量*/
    public static final String DELIVER_RETURN_COUNT = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/getWaybillReturnCount";
    /**运单提货签收、送货签退*/
    public static final String DELIVER_BRANCH_WAYBILL_TAKE_SIGNIN = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/branchSignIn"; //干线提货签收
    public static final String DELIVER_BRANCH_WAYBILL_SEND_SIGNIN = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/branchSignOut"; //干线送货签退

    /**区域分拨*/
    public static final String DELIVER_BRANCH_DISTRIBUTION_LIST = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/getMixNodeList";
    /**
     * Same string as DELIVER_BRANCH_WAYBILL_TAKE_SIGNIN,
     * "v4/api/branchTaskbillService/branchTaskbillService/branchSignIn", so both constants reach
     * one endpoint.
     */
    public static final String DELIVER_BRANCH_DISTRIBUTION_SIGN = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/branchSignIn";
    /**
     * Likewise equal to DELIVER_BRANCH_WAYBILL_SEND_SIGNIN.
     */
    public static final String DELIVER_BRANCH_DISTRIBUTION_SIGN_LEAVE = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/branchSignOut";
    public static final String DELIVER_BRANCH_SUPPLIER_UNCHECK_NUM = COMMON_API_V4 + "branchTaskbillService/branchTaskbillService/branchCheckBeforeDistributeV2";

    /**供应商对货*/
    public static final String DELIVER_SUPPLIER_CHECK_LIST = COMMON_API + "branchTaskbillService/branchTaskbillService/branchVerfiyInfo";
    /**
     * The supplier check paths use api/, although the sign-in paths under the same
     * branchTaskbillService use v4/api/.
     */
    public static final String DELIVER_SUPPLIER_CHECK_RECEIVE = COMMON_API + "branchTaskbillService/branchTaskbillService/supplierReceiveGoods";
    public static final String DELIVER_SUPPLIER_CHECK_QRCODE = COMMON_API + "branchTaskbillService/branchTaskbillService/scanCode";

    /**区域中转任务 开始配送*/
    public static final String DELIVER_TASK_BRANCH_START_DELIVER = COMMON_API + "branchTaskbillServiceForApp/branchTaskbillServiceForApp/startDistributeOfBranch";
    /**区域中转任务 已送出*/
    public static final String DELIVER_TASK_BRANCH_ALREADY_SEND = COMMON_API + "branchTaskbillServiceForApp/branchTaskbillServiceForApp/completeDistributeOfBranch";
    /**区域中转需求 区域获取运单混合单据列表*/
    public static final String DELIVER_BRANCH_WAYBILL_MIX_LIST = COMMON_API + "branchTaskbillServiceForApp/branchTaskbillServiceForApp/getMixNodeList";
    /**区域中转详情*/
    public static final String DELIVER_BRANCH_WAYBILL_DETAIL_LIST = COMMON_API_V4 + "branchTaskbillServiceForApp/branchTaskbillServiceForApp/getTaskDetailListByDriver";

    /**开放平台运单*/
    public static final String DELIVER_EXTERNAL_WAYBILL_LIST = COMMON_API_V4 + "openPlatformServiceForApp/openPlatformServiceForApp/getNodeList";
    /**
     * The prefix varies within the open-platform group: list, detail and sign use v4/api/, while
     * confirm and upload use api/.
     */
    public static final String DELIVER_EXTERNAL_WAYBILL_DETAIL = COMMON_API_V4 + "openPlatformServiceForApp/openPlatformServiceForApp/getOrderDetail";
    public static final String DELIVER_EXTERNAL_WAYBILL_SIGN = COMMON_API_V4 + "openPlatformServiceForApp/openPlatformServiceForApp/nodeSign";
    public static final String DELIVER_EXTERNAL_WAYBILL_CONFIRM_SEND = COMMON_API + "openPlatformServiceForApp/openPlatformServiceForApp/confirmDelivered";
    public static final String DELIVER_EXTERNAL_WAYBILL_UPLOAD_ORDER = COMMON_API + "openPlatformServiceForApp/openPlatformServiceForApp/uploadReceipt";

    /**
     * Task types are sparse integers (10, 20, 25, 35, 100), so they work only as values to
     * compare, not as indexes or as a contiguous range.
     */
    public static final int DELIVER_TASK_TYPE_FOLLOW=100;
    public static final int DELIVER_TASK_TYPE_DIRECT=10;
    public static final int DELIVER_TASK_TYPE_BRANCH=20;
    public static final int DELIVER_TASK_TYPE_TAIL=25;
    public static final int DELIVER_TASK_TYPE_POP=35;

    //超市 --调整 --疑难反馈
    public static final String DELIVER_OI_ADJUST_REASON_ADJUSTMENT="tms_adjustment";
    /**
     * Reason keys are strings matched exactly, including case and underscores.
     */
    public static final String DELIVER_OI_ADJUST_REASON_REJECTION="tms_refuse";
    public static final String DELIVER_OI_ADJUST_REASON_COUPONS="tms_compensate";
    public static final String DELIVER_OI_ADJUST_REASON_REPLENISHMENT="tms_replenishment_closed";

    //超市--调整
    public static final String DELIVER_OI_ADJUST = COMMON_API + "completeContractService/completeContractService/oiAdjust";
    /**
     * Receive-all uses v4/api/ while the adjustment path above it uses api/, though both sit under
     * completeContractService.
     */
    public static final String DELIVER_OI_RECEIVEALL = COMMON_API_V4 + "completeContractService/completeContractService/oiReceiveAll";
    //超市--调整--补款
    public static final String DELIVER_REPLISHMENT_COMPLETE_CONTRACT = DeliverApiConstants.COMMON_API_V4 + "completeContractService/completeContractService/completeContract";
    /**
     * Both replenishment steps share the completeContractService path with scan delivery and full
     * return.
     */
    public static final String DELIVER_REPLISHMENT_BEFORE_CHECK = DeliverApiConstants.COMMON_API_V4 + "completeContractService/completeContractService/beforeCheck";
    //超市--疑难反馈
    public static final String DELIVER_WAYBILL_TAKEPICTURE = DeliverApiConstants.COMMON_API_V4+"addtionTaskService/addtionTaskService/getAddtionTaskDetailList";
    /**
     * Submission and DELIVER_WAYBILL_TAKEPICTURE share the v4 addtionTaskService path and differ
     * only in the method segment.
     */
    public static final String DELIVER_COMMIT_ADDTIONTASK = DeliverApiConstants.COMMON_API_V4+"addtionTaskService/addtionTaskService/addtionTaskSubmit";

    //直营 确认送货
    public static final String DELIVER_CONFIRM_DELIVERY=DeliverApiConstants.COMMON_API_V4+"completeContractService/completeContractService/confirmDelivery";

    //订单类型
    public static final int DELIVER_ORDER_TYPE_B = 1;
    public static final int DELIVER_ORDER_TYPE_MEIJIA = 2;
    public static final int DELIVER_ORDER_TYPE_C = 3;
    public static final int DELIVER_ORDER_TYPE_56 = 4;  //物流专线
    /**
     * Order types 1 to 4 are contiguous; this value is -1, outside that range, so it never equals
     * a real type.
     */
    public static final int DELIVER_ORDER_TYPE_OTHER = -1;

    /**
     * Merchant statuses are ints, while the waybill statuses below carry the same codes as
     * strings: 1, 2, 3 and 385 appear in both, so compare an int status with an int constant and a
     * text status with its string twin.
     */
    public static final int DELIVER_MERCHANT_STATUS_DELIVERING=1;
    public static final int DELIVER_MERCHANT_STATUS_DELIVERED=2;
    public static final int DELIVER_MERCHANT_STATUS_COMPLETED=3;
    public static final int DELIVER_MERCHANT_STATUS_VOTE=385;

    public static final String DELIVER_WAYBILL_STATUS_DELIVERING = "1";// 配送中
    public static final String DELIVER_WAYBILL_STATUS_DELIVERED = "2";// 已送达
    public static final String DELIVER_WAYBILL_STATUS_DELIVERY_ALREADY = "385";//已招标
    public static final String DELIVER_WAYBILL_STATUS_COMPLETED = "3"; // 完成
    /**
     * "4" has no int counterpart among the merchant statuses above.
     */
    public static final String DELIVER_WAYBILL_STATUS_IMPORTANT = "4"; // 重要

    /**配送站 新版本 */
    public static final String DELIVER_MERCHANT_MAP_LIST =COMMON_API_V4+"customerListService/customerListService/getCustomerListForNew";
    //商户推荐配送顺序
    public static final String DELIVER_MERCHANT_LIST_SORT =COMMON_API+"appWaybillExtService/appWaybillExtService/getRecommendDeliveryOrder";

}
