/*
 * Holds the gateway base URL and the relative POST paths that CheckGoodsApiService binds to its
 * methods, plus one display label. Each path is COMMON_API followed by a service name repeated
 * twice and a method name, so changing the prefix moves every endpoint together. API_BASE_URL also
 * serves as the base when Navigator creates DeliverApiService.
 */
package com.velsatro.driver.newui.check;

public class CheckGoodsConstants {
    /**
     * The paths below start without a slash, so Retrofit appends them below this base, which ends
     * in a slash as Retrofit requires.
     */
    public static final String API_BASE_URL = "https://gateway.example/";
    /**
     * Prefix shared by every endpoint constant in this class.
     */
    public static final String COMMON_API = "api/";
    /**
     * A display label, not an endpoint path.
     */
    public static final String GOODS_SUMMARIZE = "商品汇总";

    //    检货
    public static final String CHECK_GOODS_DIFF_TYPE_LIST = COMMON_API + "verifyCheckService/verifyCheckService/getDifferentTypes";
    public static final String CHECK_GOODS_DIFF_TYPE_COMMIT = COMMON_API + "verifyCheckService/verifyCheckService/saveDifference";
    /**
     * The only path here on wayBillServiceForApp; every other path uses a verify, qrCode or reason
     * service.
     */
    public static final String CHECK_GOODS_LINE_START = COMMON_API + "wayBillServiceForApp/wayBillServiceForApp/addCheckGoodInfo";
    public static final String CHECK_GOODS_LINE_DONE = COMMON_API + "verifyConfirmService/verifyConfirmService/sortingVerifyConfirm";
    public static final String CHECK_GOODS_CLASS_LIST = COMMON_API + "verifyConfirmService/verifyConfirmService/getVerifyClassList";
    public static final String CHECK_GOODS_LIST = COMMON_API + "verifyConfirmService/verifyConfirmService/getGoodsList";
    public static final String CHECK_GOODS_LIST_UNSROTED = COMMON_API + "verifyConfirmService/verifyConfirmService/getUnSortedGoodsList";
    public static final String CHECK_GOODS_SEARCH = COMMON_API + "verifyConfirmService/verifyConfirmService/getGoodsListByKey";
    public static final String CHECK_GOODS_SCAN = COMMON_API + "verifyConfirmService/verifyConfirmService/driverPackQuery";
    public static final String CHECK_GOODS_DIFF_LIST = COMMON_API + "verifyCheckService/verifyCheckService/queryDifferenceList";
    /**
     * Used by getCheckDiffListDelivery, so that call posts to this location-code path.
     */
    public static final String CHECK_GOODS_DIFF_LIST_DELIVERY = COMMON_API + "verifyCheckService/verifyCheckService/verifyInoutLocationCode";

    public static final String CHECK_GOODS_LOCATION_QRCODE = COMMON_API + "qrCodeService/qrCodeService/deliveryBill";//导出货位或售后屯货
    public static final String CHECK_GOODS_LOCATION_LIST = COMMON_API + "verifyConfirmService/verifyConfirmService/getVerifyConfirmProgress";//现场检货
    public static final String CHECK_GOODS_TRUCK_LIST_MERCHANT = COMMON_API + "verifyLoadService/verifyLoadService/loadByCompany";//供应商列表
    public static final String CHECK_GOODS_TRUCK_LIST_GOODS = COMMON_API + "verifyLoadService/verifyLoadService/loadByGoods";//商品列表

    public static final String CHECK_GOODS_DIFF_REASON_LIST = COMMON_API + "reasonService/reasonService/getReasonList";
    public static final String CHECK_GOODS_DIFF_ADJUST = COMMON_API + "verifyCheckService/verifyCheckService/diffAdjuest";
    public static final String CHECK_GOODS_DIFF_CONFIRM_CANCEL = COMMON_API + "verifyCheckService/verifyCheckService/diffCancel";
    public static final String CHECK_GOODS_DIFF_CONFIRM_TAKE = COMMON_API + "verifyCheckService/verifyCheckService/confirmReceipt";

    /**
     * Backs checkDiffStandardTip: the path names SKU ids while the response type is
     * StandardTipResp.
     */
    public static final String CHECK_GOODS_DIFF_STANDARD_TIP = COMMON_API + "verifyCheckService/verifyCheckService/getCustomerDifferenceSkuIds";
    //    供应商少件
    public static final String CHECK_GOODS_SUPPLIES_LACK_COMMIT = COMMON_API + "verifyCheckService/verifyCheckService/saveRefrigerantDiff";
    public static final String CHECK_GOODS_SUPPLIES_LACK_CANCEL = COMMON_API + "verifyCheckService/verifyCheckService/cancelRefrigerantdiff";
    //线路少件详情
    public static final String CHECK_GOODS_LACK_LIST = COMMON_API + "verifyConfirmService/verifyConfirmService/getRouteLackDetail";

    /**
     * Target of checkDiffReport, the last difference call in the service interface.
     */
    public static final String CHECK_GOODS_DIFF_DETAIL_REPORT = COMMON_API + "verifyCheckService/verifyCheckService/driverAbnormalReportLackQmsObjection";
}
